/*
 * Binds one Game to a badge card in a horizontal list. onBind runs setUpText and then setUpImage,
 * so the image pass can override the text pass's reset and clickable flag. Games with no images
 * are shown faded and unclickable, with no title or gradient. Others get a sized background image
 * and a click that logs an analytics event and opens MainActivity with the item's packageNumber.
 * The image load is tied to the packageNumber captured at bind time, so a recycled holder ignores
 * a load that finishes for an earlier item.
 */
package com.brinetia.brinetia.badges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.mixlist.horizontalgametiles.OldHorizontalViewHolder
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GameBadgeHolder(val view: View) : SimpleViewHolder<Game>(view), OldHorizontalViewHolder {
    private val card: ShrinkableConstraintLayout? = view.findViewById(R.id.game_badge_card)
    private val badgeNumbers: TextView? = view.findViewById(R.id.game_badge_numbers)
    private val badgeUnit: ImageView? = view.findViewById(R.id.game_badge_unit)
    private val gameTitle: TextView? = view.findViewById(R.id.game_image_title)

    /**
     * pid comes from a plain let, not ?.let, so it can be null. It is captured here and compared
     * in the loader's check lambda against the holder's current item, so a load finishing after
     * the holder is rebound to another game does not land on this card.
     */
    private fun setUpImage(context: Context, game: Game?) = mItem?.packageNumber.let { pid ->
        card?.background = context.createDrawable(R.attr.background_empty_game_badge)
        card?.setShadow(0)

        val imgList = game?.imgList
        // A null game and one whose imgList is null or empty both take the faded path. The other
        // branch loads from imgURL, not from imgList.
        if (game == null || imgList.isNullOrEmpty()) {
            card?.background = context.createDrawable(R.attr.background_empty_game_badge)
            badgeNumbers?.alpha = ALPHA_FADED
            badgeUnit?.alpha = ALPHA_FADED
            card?.isClickable = false
            card?.setShadow(0)
            gameTitle?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.game_image_gradient)?.visibility = View.GONE
        } else {
            card?.let {
                // IMAGE_WIDTH and IMAGE_HEIGHT go through ScreenUtils.getPixels with the view's
                // context. The shadow is added only in onComplete, after the load.
                ImageLoader.loadImageInConstraintLayout(
                    view.context,
                    it,
                    game.imgURL,
                    width = ScreenUtils.getPixels(view.context, IMAGE_WIDTH),
                    height = ScreenUtils.getPixels(view.context, IMAGE_HEIGHT),
                    check = { pid == mItem?.packageNumber },
                    onComplete = { card.setShadow(R.dimen.shadow_elev_1) }
                )
            }
            badgeNumbers?.alpha = ALPHA_FULL
            badgeUnit?.alpha = ALPHA_FULL
            // This overrides the flag from setUpText, which sets clickable true for every game,
            // because setUpImage runs second.
            card?.isClickable = true
            gameTitle?.visibility = View.VISIBLE
            // The gradient overlay is shown only when the app is not in the light theme.
            view.findViewById<ImageView>(R.id.game_image_gradient)?.visibility =
                if (AppManager.isLightTheme()) View.GONE else View.VISIBLE
        }

        // The listener is set only when the item has a packageNumber, and that value becomes the
        // pid extra.
        mItem?.packageNumber?.let { pid ->
            card?.setOnClickListener(OneTimeClickListener { view ->
                val b = game?.gameBundle?.apply {
                    game?.numCompleted?.let { putInt("BADGES_COMPLETED", it) }
                    game?.numBadges?.let { putInt("TOTAL_BADGES", it) }
                    putString("BADGES_UPDATED_AT", game?.badgeUpdated)
                }
                Analytics.logEvent("GAME_BADGE_CLICK", b)

                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context. The
                // fade transition after it is applied only when the clicked view's context is an
                // Activity.
                val i = Intent(view.context, MainActivity::class.java)
                    .putExtra("pid", pid)
                    .putExtra("from_unlock_notif", "badge")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(i)

                (view.context as? Activity)?.overridePendingTransition(
                    R.anim.fadein,
                    R.anim.nothing
                )
            })
        }
    }

    private fun setUpText(context: Context, game: Game?) {
        card?.reset()
        card?.isClickable = true

        // Elvis binds tighter than !=, so this reads (title ?: "") != "". It is true only for a
        // non-null, non-empty title, and otherwise both counts show the unknown string.
        val gameLoaded = game?.title ?: "" != ""
        val totalBadges = if (gameLoaded) "${game?.numBadges}" else context.getString(R.string.game_badges_unknown)
        val completedBadges = if (gameLoaded) "${game?.numCompleted}" else context.getString(R.string.game_badges_unknown)

        // With 3 completed of 10, the first argument is "3::1" and the second is the slash_number
        // string with "10" inserted. The hint color attribute, false, 0 and 0.66f are passed
        // through as they stand.
        badgeNumbers?.text = StringHelper.insertFormattedString(
            context,
            "$completedBadges::1",
            StringHelper.insertString(context.getString(R.string.slash_number), totalBadges),
            R.attr.colorHintText,
            false,
            0,
            0.66f
        )
        gameTitle?.text = game?.title
    }

    override fun onBind(item: Game) {
        super.onBind(item)

        view.context?.let { context ->
            setUpText(context, item)
            setUpImage(context, item)
        }
    }

    /**
     * The paginated position and total are ignored, so binding is the same as onBind(item).
     */
    override fun onBind(game: Game, locationInPaginatedAdapter: Int, totalItems: Int) {
        onBind(game)
    }

    override fun reset() {}

    companion object {
        private const val IMAGE_WIDTH = 120
        private const val IMAGE_HEIGHT = 135

        private const val ALPHA_FULL = 1.0f
        /**
         * Used on the badge count and unit when the game has no images.
         */
        private const val ALPHA_FADED = 0.25f
    }
}
