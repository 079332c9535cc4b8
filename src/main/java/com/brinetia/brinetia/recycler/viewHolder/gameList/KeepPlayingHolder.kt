/*
 * Binds a Game into a "keep playing" card in a list: progress bar, title and level line (sometimes
 * a live countdown), background image, and either a chat bubble or an info/boost indicator. onBind
 * runs the bind steps in a fixed order and clears the pending dot-hide and any running countdown
 * left by the item this recycled view showed before. The play and info buttons never act directly:
 * their touch listeners install a one-shot click listener on the card at ACTION_UP, clear it for
 * every other action, and pass each event to the card, so the card's click detection triggers the
 * chosen action. The only running countdown is held in timer, which a rebind or cancelTimer stops.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.recycler.viewHolder.interfaces.OldHorizontalViewHolder
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.util.image.loadGameImage
import com.brinetia.brinetia.util.permission.PermissionNavigator
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import com.brinetia.timetracking.util.TimeTrackingUtils

class KeepPlayingHolder(view: View) : SimpleViewHolder<Game>(view), OldHorizontalViewHolder, Timer {
    val view: View = view
    /**
     * Applied to the progress bar on every bind. Nothing in this class assigns them, so both stay
     * 0 unless set from outside.
     */
    var progress = 0
    var max = 0

    private val card: ShrinkableConstraintLayout = view.findViewById(R.id.keep_playing_card)
    private val progressBar: ProgressBar = view.findViewById(R.id.keep_playing_progress)
    private val playButton: View = view.findViewById(R.id.keep_playing_play_button)
    private val infoButton: View = view.findViewById(R.id.keep_playing_info_button)
    private val background: ImageView = view.findViewById(R.id.keep_playing_background)
    private val nameText: TextView = view.findViewById(R.id.keep_playing_name)
    private val levelText: TextView = view.findViewById(R.id.keep_playing_level)

    /**
     * Pixel size read once at construction. The boost branch shrinks the level text, so each bind
     * restores this size or a recycled card would keep the smaller text.
     */
    private val levelTextSize : Float = levelText.getTextSize()

    private val chatBubble: ImageView = view.findViewById(R.id.chat_bubble)
    private val chatBubbleDot: ImageView = view.findViewById(R.id.chat_bubble_dot)
    /**
     * Kept as one instance so removeCallbacks in onBind can cancel exactly this posted runnable.
     */
    private val hideChatDot = Runnable { chatBubbleDot.visibility = View.GONE }
    private val infoText: TextView = view.findViewById(R.id.keep_playing_info)
    private val lightningBoost: ImageView = view.findViewById(R.id.lightning_boost)

    private var timer: CountDownTimer? = null

    init {
        val tv = view.findViewById<TextView>(R.id.keep_playing_play_game)
        tv.text = view.context.getString(R.string.play_game)
    }

    /**
     * Position and item count are ignored; binding depends only on the game.
     */
    override fun onBind(game: Game, location: Int, itemCount: Int) {
        onBind(game)
    }

    override fun onBind(item: Game) {
        super.onBind(item)

        // Binding stops here if the view has no context.
        val context = view.context ?: return

        // A hide queued by an earlier chat tap would otherwise remove the dot from whatever game
        // is now bound to this view.
        chatBubbleDot.removeCallbacks(hideChatDot)
        bindProgress(item)
        bindLaunchState(context, item)

        // Boost wins over chat. For example, latestMessage 200 and userLastSaw 100 with a valid
        // campaign still shows the boost state; the chat bubble needs an unseen message and no
        // valid campaign.
        if (item.latestMessage > item.userLastSaw) {
            val campaign = GlobalCampaignManager.getValidCampaign(item)
            if (campaign != null && campaign.isValid()) {
                bindBoostState(item)
            } else {
                bindChatState(item)
            }
        } else {
            bindBoostState(item)
        }
        bindTitleAndLevel(context, item)
        bindBackground(item)
    }

    private fun bindChatState(item: Game) {
        infoText.visibility = View.GONE
        lightningBoost.visibility = View.GONE
        chatBubble.visibility = View.VISIBLE
        chatBubbleDot.visibility = View.VISIBLE

        // Returning true consumes the event, so only the card reacts. The card gets a click
        // listener only on ACTION_UP, so a press that is cancelled or moved away fires nothing.
        infoButton.setOnTouchListener { infoView, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                infoView.performClick();
                card.setOnClickListener(OneTimeClickListener {
                    val bundle = Bundle()
                    bundle.putString("PID", item.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_CHAT", bundle)

                    GameDetails.startActivity(it.context, item, GameDetails.CHAT_PAGE)

                    // Setting userLastSaw to now makes latestMessage > userLastSaw false on the
                    // next bind unless a newer message arrives, so the card falls back to the
                    // boost/info state.
                    item.userLastSaw = System.currentTimeMillis()
                    GameManager.updateKeepPlayingList(item, false)

                    // The dot stays visible for 3000 ms after the chat screen opens, then hides.
                    chatBubbleDot.postDelayed(hideChatDot, 3000)

                    // The transition override applies only when the button's context is an
                    // Activity; with any other context it is skipped.
                    if (infoView.context is Activity) {
                        (infoView.context as Activity).overridePendingTransition(R.anim.fadein, R.anim.nothing)
                    }
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(event);
            true
        }
    }

    private fun bindBackground(item: Game) {
        // Clearing first stops the previous game's image showing while the new one loads.
        background.setImageDrawable(null)
        background.loadGameImage(item.mixHigh, item.imgList, 3f, 1)
    }

    private fun bindBoostState(item: Game) {
        val campaign = GlobalCampaignManager.getValidCampaign(item)
        // A missing campaign counts as no boost.
        val hasBoost = campaign?.isValid() ?: false

        infoText.visibility = if (hasBoost) View.GONE else View.VISIBLE
        lightningBoost.visibility = if (hasBoost) View.VISIBLE else View.GONE

        chatBubble.visibility = View.GONE
        chatBubbleDot.visibility = View.GONE
        infoButton.setOnTouchListener { infoView, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                infoView.performClick();
                card.setOnClickListener(OneTimeClickListener { clickedView ->
                    val bundle = Bundle()
                    bundle.putString("PID", item.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_CHAT", bundle)

                    // The details page opens from the info button's context, not from the clicked
                    // card's view.
                    GameDetails.startActivity(infoView.context, item, GameDetails.DETAILS_PAGE)
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(event);
            true
        }
    }

    private fun bindLaunchState(context: Context, item: Game) {
        card.removeImageOnCancel = true

        playButton.setOnTouchListener { playButtonView, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                card.setOnClickListener(OneTimeClickListener {
                    // The checks run in order, and each can end the click before the launch: fraud
                    // dialogs, the permissions sheet, then usage or overlay permission.
                    val mostRecentFraudCheckTime = item.isInstall
                    if (DialogManager.showGameLaunchFraudDialogs(it.context, mostRecentFraudCheckTime, System.currentTimeMillis())){
                        return@OneTimeClickListener
                    }

                    if (PermissionNavigator.shouldShowPermissionsSheet(playButtonView.context)) {
                        // If the context is not a MainActivity, no sheet is shown, but the launch
                        // is still skipped.
                        val activity = playButtonView.context as? MainActivity
                        activity?.showPermissionsSheet(item)
                        return@OneTimeClickListener
                    }

                    if (PermissionChecker.shouldRequestUsageAccessPermissionForGame(playButtonView.context, item)
                        || !PermissionChecker.isOverlayAllowed(playButtonView.context) && OverlayActivity.shouldRequestPermission()) {
                        val activity = playButtonView.context as? MainActivity
                        activity?.showUsageDialog()
                        return@OneTimeClickListener
                    }

                    val bundle = Bundle()
                    bundle.putString("PID", item.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_LAUNCH", bundle)

                    // lpl is set on the stored keep-playing entry, not on the bound item. The
                    // update is skipped if no entry matches the package number.
                    val savedGame = GameManager.getKeepPlayingGame(item.packageNumber)
                    if (savedGame != null) {
                        savedGame.lpl = System.currentTimeMillis()
                        GameManager.updateKeepPlayingList(savedGame, true)
                    }
                    TimeTrackingUtils.launchGame(playButtonView.context, item)
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(event);
            true
        }
    }

    private fun bindProgress(item: Game) {
        // Max is set before progress because ProgressBar clamps progress to the current max.
        progressBar.setMax(max)
        progressBar.setProgress(progress)
    }

    private fun bindTitleAndLevel(context: Context, item: Game) {
        card.resetState()
        card.isClickable = true
        nameText.text = item.title

        val levelString = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            item.displayGameLevel.toString()
        )

        // Stopping the old timer first keeps an earlier game's countdown from writing into this
        // levelText.
        timer?.cancel()
        timer = null
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize)

        // With unlockTime 90,000 ms ahead, a 90-second resume countdown runs. A value of zero or
        // less moves on to the campaign check.
        val unlockIn = item.unlockTime - System.currentTimeMillis()
        val campaign = GlobalCampaignManager.getValidCampaign(item)
        if (unlockIn > 0) {
            timer = CountDownFactory.timerFactory(
                context,
                levelText,
                unlockIn,
                view.context.getString(R.string.gxp_resumes_in),
                SpannableStringBuilder(levelString)
            ).start()
        } else if (campaign != null && campaign.isValid()) {
            // Boost text is 90% of the base size, for example 40 px becomes 36 px.
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize * .9f);
            // When the boost ends, the callback restores the size and plain level text and
            // switches to the no-boost layout, matching bindBoostState without a campaign.
            timer = CountDownFactory.getEventTimer(context, levelText, campaign.timeRemaining(), itemView.context.getString(R.string.boost_ends_in), {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);
                levelText.text = levelString
                infoText.visibility = View.VISIBLE
                lightningBoost.visibility = View.GONE
            }).start()
        } else {
            levelText.text = levelString
        }
    }

    override fun reset() {
        // Calls OldHorizontalViewHolder's reset explicitly by naming that supertype.
        super<OldHorizontalViewHolder>.reset()
    }

    override fun onRecycle() {
        // The background image is unloaded before the superclass handles recycling.
        ImageLoader.unloadImage(background)
        super.onRecycle()
    }

    /**
     * Lets the owner stop the countdown without rebinding. The field is nulled so the next bind
     * has nothing to cancel.
     */
    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    companion object
}
