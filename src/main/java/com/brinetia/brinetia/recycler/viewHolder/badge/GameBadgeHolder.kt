/*
 * Renders one game's badge progress as a card in a horizontal list, and opens that game's screen
 * when the card is tapped. onBind fills the count text and title first, then sets the artwork,
 * dimming, visibility and click target, so the clickability chosen in the second step overrides
 * the first. A game with no images is shown as a faded, non-clickable placeholder.
 */
package com.brinetia.brinetia.recycler.viewHolder.badge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.recycler.viewHolder.interfaces.OldHorizontalViewHolder
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GameBadgeHolder(val view: View) : SimpleViewHolder<Game>(view),
    OldHorizontalViewHolder {

    /**
     * Left empty because each bind rewrites the card's alpha, visibility, text, background and
     * clickability.
     */
    override fun reset() {
    }

    /**
     * All lookups are nullable, so each view is used through a safe call and a layout without it
     * is tolerated.
     */
    private val cardLayout: ShrinkableConstraintLayout? = view.findViewById(R.id.game_badge_card)
    private val numbersText: TextView? = view.findViewById(R.id.game_badge_numbers)
    private val unitImage: ImageView? = view.findViewById(R.id.game_badge_unit)
    private val titleText: TextView? = view.findViewById(R.id.game_image_title)

    private fun bindBadgeState(c: Context, item: Game?) {
        // Captured before loading starts, so the image callback can compare it with whichever game
        // is bound when loading finishes.
        val originalPid = mItem?.packageNumber

        // Starts from the empty-badge background with no shadow; only the loader's second callback
        // restores the shadow.
        cardLayout?.background = c.createDrawable(R.attr.background_empty_game_badge)
        cardLayout?.setShadow(0)

        // Artwork needs a non-null game with at least one image; a null or empty imgList falls
        // through to the dimmed branch.
        if (item != null && !item.imgList.isNullOrEmpty()) {
            cardLayout?.let {
                ImageLoader.loadImageInConstraintLayout(
                    view.context,
                    it,
                    item.imgURL,
                    ScreenUtils.getPixels(view.context, 120),
                    ScreenUtils.getPixels(view.context, 135),
                    // Skip the result if this holder was rebound to another game meanwhile
                    { return@loadImageInConstraintLayout originalPid == mItem?.packageNumber },
                    { cardLayout?.setShadow(R.dimen.shadow_elev_1) })
            }
            numbersText?.alpha = 1f
            unitImage?.alpha = 1f
            cardLayout?.isClickable = true
            view.findViewById<View>(R.id.game_image_title)?.visibility = View.VISIBLE
            // The gradient overlay is shown only on the dark theme.
            view.findViewById<ImageView>(R.id.game_image_gradient)?.visibility =
                if (AppManager.isLightTheme) View.GONE else View.VISIBLE

        } else {
            cardLayout?.background = c.createDrawable(R.attr.background_empty_game_badge)
            numbersText?.alpha = 0.25f
            unitImage?.alpha = 0.25f
            cardLayout?.isClickable = false
            cardLayout?.setShadow(0)

            view.findViewById<View>(R.id.game_image_title)?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.game_image_gradient)?.visibility = View.GONE
        }

        // The listener is attached only when the bound item has a package number, which is sent to
        // MainActivity as "pid".
        mItem?.packageNumber?.let { pid ->
            cardLayout?.onThrottledClick {
                // If gameBundle is null, the badge fields are skipped and the event is logged with
                // a null bundle.
                val bundle = item?.gameBundle
                bundle?.putInt("BADGES_COMPLETED", item?.numCompleted ?: 0)
                bundle?.putInt("TOTAL_BADGES", item?.numBadges ?: 0)
                bundle?.putString("BADGES_UPDATED_AT", item?.badgeUpdated)
                Analytics.logEvent("GAME_BADGE_CLICK", bundle, c)
                // NEW_TASK allows the launch from a non-Activity context, and the fade transition
                // is applied only when the context is an Activity.
                it.context.startActivity(
                    Intent(it.context, MainActivity::class.java)
                        .putExtra("pid", pid)
                        .putExtra("from_unlock_notif", "badge")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                (it.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
            }
        }
    }

    private fun bindTextFields(c: Context, item: Game?) {
        cardLayout?.resetState()
        cardLayout?.isClickable = true

        // A null or empty title counts as unknown. For example, title "" shows the unknown string
        // for both counts instead of the numbers.
        val gameSet = ((item?.title ?: "") != "")
        val divisionBadges = when {
            gameSet -> item?.numBadges.toString()
            else -> c.getString(R.string.game_badges_unknown)
        }
        val divisionCompleted = when {
            gameSet -> item?.numCompleted.toString()
            else -> c.getString(R.string.game_badges_unknown)
        }
        // Builds the completed-over-total label. For example, 3 completed of 10 gives "3" with its
        // suffix plus slash_number filled with "10", with colorHintText passed for styling.
        numbersText?.text =
            StringHelper.insertFormattedString(
                c,
                "$divisionCompleted::1",
                StringHelper.insertString(c.getString(R.string.slash_number), divisionBadges),
                R.attr.colorHintText,
                false,
                false,
                0,
                0.66f
            )
        titleText?.text = item?.title
    }

    override fun onBind(item: Game) {
        super.onBind(item)

        val c = view.context ?: return
        // Text is bound before badge state so that bindBadgeState's clickability is the value that
        // remains.
        bindTextFields(c, item)
        bindBadgeState(c, item)
    }

    /**
     * Position and item count are ignored, so binding depends only on the game.
     */
    override fun onBind(game: Game, location: Int, itemCount: Int) {
        onBind(game)
    }

    companion object
}
