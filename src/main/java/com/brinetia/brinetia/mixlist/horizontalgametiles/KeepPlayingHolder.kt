/*
 * Binds a Game to a "keep playing" tile, showing its progress bar, title, level or countdown text,
 * background image and either an info button or a chat button. onBind first drops any pending
 * dot-hiding callback, then sets up the progress bar, the play button touch handling, the info or
 * chat button, the text and finally the image. None of the buttons clicks on its own: its touch
 * listener gives the card a one-time click listener on ACTION_UP, clears it on every other action
 * and forwards each event to the card. The card therefore supplies both the pressed feedback and
 * the click. unlockTimer is shared by setUpText and cancelTimer, and each new countdown cancels
 * the previous one first.
 */
package com.brinetia.brinetia.mixlist.horizontalgametiles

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

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class KeepPlayingHolder(val view: View) : SimpleViewHolder<Game>(view), OldHorizontalViewHolder,
    Timer {
    private val card = itemView.findViewById<ShrinkableConstraintLayout>(R.id.keep_playing_card)
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.keep_playing_progress)
    private val playGame = itemView.findViewById<View>(R.id.keep_playing_play_button)
    private val info = itemView.findViewById<View>(R.id.keep_playing_info_button)
    private val gameImageView = itemView.findViewById<ImageView>(R.id.keep_playing_background)
    private val titleView = itemView.findViewById<TextView>(R.id.keep_playing_name)
    private val levelView = itemView.findViewById<TextView>(R.id.keep_playing_level)
    /**
     * Read once from the layout so setUpText can restore the size after a campaign countdown has
     * shrunk it to 90%.
     */
    private val levelTextSize = levelView.textSize
    private val chatButton = itemView.findViewById<ImageView>(R.id.chat_bubble)
    private val chatButtonDot = itemView.findViewById<ImageView>(R.id.chat_bubble_dot)
    /**
     * A single Runnable instance, so onBind can remove a pending post and a delayed hide left from
     * an earlier game cannot hide the dot of a newly bound one.
     */
    private val hideChatDot = Runnable { chatButtonDot.visibility = View.GONE }
    private val infoImage = itemView.findViewById<TextView>(R.id.keep_playing_info)
    private val lightningImage = itemView.findViewById<ImageView>(R.id.lightning_boost)
    private var unlockTimer: CountDownTimer? = null

    init {
        val playText = itemView.findViewById<TextView>(R.id.keep_playing_play_game)
        playText.text = itemView.context.getString(R.string.play_game)
    }

    private fun setUpChatButton(b: Game) {
        infoImage.visibility = View.GONE
        lightningImage.visibility = View.GONE
        chatButton.visibility = View.VISIBLE
        chatButtonDot.visibility = View.VISIBLE
        // Only a touch that ends in ACTION_UP leaves a click listener in place, because down, move
        // and cancel all remove it. card.onTouchEvent then performs the click on up, and returning
        // true consumes the event.
        info.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                info.performClick()
                card.setOnClickListener(OneTimeClickListener {
                    val params = Bundle()
                    params.putString("PID", b.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_CHAT", params)
                    GameDetails.startActivity(it.context, b, GameDetails.CHAT_PAGE)
                    // Marks the messages as seen, so on the next bind the latestMessage >
                    // userLastSaw check fails and the info button is shown instead.
                    b.userLastSaw = System.currentTimeMillis()
                    GameManager.getInstance().updateKeepPlayingList(b, false)
                    // The dot is hidden 3000 ms later rather than at once; onBind removes this
                    // post if the holder is rebound first.
                    chatButtonDot.postDelayed(hideChatDot, 3000)
                    (info.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(ev)
            true
        }
    }

    private fun setUpImage(game: Game) {
        gameImageView.setImageDrawable(null)
        // A non-null, non-empty mixHigh URL wins. Otherwise the image is best-fit from imgList at
        // KEEP_PLAYING_RATIO, and with neither the image stays cleared from the line above.
        if ((game.mixHigh ?: "") != "") {
            ImageHelper.displayImageFromUrl(game.mixHigh, gameImageView)
        } else {
            if (game.imgList?.isNotEmpty() == true) {
                ImageHelper.insertBestFit(gameImageView, game.imgList, KEEP_PLAYING_RATIO, 1)
            }
        }
    }

    private fun setUpInfoButton(b: Game) {
        // A missing campaign counts as invalid; a valid one swaps the info icon for the lightning
        // icon.
        val isCampaignValid = b.getCampaign()?.isValid() ?: false
        infoImage.visibility = if (isCampaignValid) View.GONE else View.VISIBLE
        lightningImage.visibility = if (!isCampaignValid) View.GONE else View.VISIBLE
        chatButton.visibility = View.GONE
        chatButtonDot.visibility = View.GONE
        info.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                info.performClick()
                card.setOnClickListener(OneTimeClickListener {
                    val params = Bundle()
                    params.putString("PID", b.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_CHAT", params)
                    GameDetails.startActivity(info.context, b, GameDetails.DETAILS_PAGE)
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(ev)
            true
        }
    }

    private fun setUpPlayButton(context: Context, game: Game) {
        card.removeImageOnCancel = true
        playGame.setOnTouchListener { v, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                // If the time service is not connected after starting, the click only shows the
                // usage dialog, and nothing is logged, updated or launched until a later tap.
                card.setOnClickListener(OneTimeClickListener {
                    TimeHelper.startTimeService(context, true, game.packageNumber)
                    val isConnected = TimeHelper.isTimeServiceConnected(v.context)
                    // if time service is not started, get permission and try again
                    if (!isConnected) {
                        (v.context as? MainActivity)?.showUsageDialog()
                        return@OneTimeClickListener
                    }

                    val params = Bundle()
                    params.putString("PID", game.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_LAUNCH", params)
                    // Update lpl (last played time) of the keep playing entry
                    val keepPlayingGame = GameManager.getInstance().getKeepPlayingGame(game.packageNumber)
                    // The stored keep-playing entry is updated, not the bound game, and only when
                    // GameManager has one for this package.
                    keepPlayingGame?.let {
                        keepPlayingGame.lpl = System.currentTimeMillis()
                        GameManager.getInstance().updateKeepPlayingList(keepPlayingGame, true)
                    }
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity, so the launch is skipped.
                    val launchIntent = v.context?.packageManager?.getLaunchIntentForPackage(game.packageNumber)
                    if (launchIntent != null) v.context.startActivity(launchIntent)
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(ev)
            true
        }
    }

    private fun setUpProgressBar(game: Game) {
        // Both values are truncated to Int; the level threshold is the maximum and the current
        // game value is the fill.
        progressBar.max = game.getGameValueForLevel().toInt()
        progressBar.progress = game.getGameValue().toInt()
    }

    private fun setUpText(context: Context, game: Game) {
        card.reset()
        card.isClickable = true
        titleView.text = game.title

        // Setup Level number
        val level = StringHelper.insertString(
                view.context.getString(
                        if (game.economyVersion == Game.TIME_ECONOMY)
                            R.string.time_stage
                        else
                            R.string.level_num
                ),
                game.displayGameLevel.toString()
        )

        // cancel timer if already running
        unlockTimer?.cancel()
        unlockTimer = null
        // An earlier bind may have left the size at 90% for a campaign countdown.
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize)

        // Setup Level number or unlock timer if locked
        val message = game.unlockTime - System.currentTimeMillis()
        val timer = if (message > 0) {
            val stringRes = if (game.economyVersion == Game.TIME_ECONOMY) R.string.time_resumes_in else R.string.gxp_resumes_in
            val messageText = view.context.getString(stringRes)
            CountDownFactory.timerFactory(context, levelView, message, messageText, SpannableStringBuilder(level))
        } else {
            // if it has a valid campaign, show the boost countdown
            val campaign = game.getCampaign()
            if (campaign != null && campaign!!.isValid()) {
                levelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize * .9f)
                val timeLeft = campaign!!.timeRemaining()
                val txt = itemView.context.getString(R.string.boost_ends_in)
                CountDownFactory.getEventTimer(context, levelView, timeLeft, txt
                ) {
                    levelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize)
                    levelView.text = level
                    infoImage.visibility = View.VISIBLE
                    lightningImage.visibility = View.GONE
                }
            } else {
                // Otherwise just set up level normally
                levelView.text = level
                // Returns early because there is no timer to start, so unlockTimer stays null.
                return
            }
        }
        // CountDownTimer.start returns the timer itself, and it is stored so cancelTimer or the
        // next setUpText can stop it.
        unlockTimer = timer.start()
    }

    override fun cancelTimer() {
        unlockTimer?.cancel()
        unlockTimer = null
    }

    override fun onBind(item: Game) {
        super.onBind(item)
        // Binding is skipped entirely when there is no context.
        val context: Context = view.context ?: return

        chatButtonDot.removeCallbacks(hideChatDot)
        setUpProgressBar(item)
        setUpPlayButton(context, item)

        // Unread messages show the chat button unless the game has a valid campaign, in which case
        // the info button with the lightning icon is shown.
        if (item.latestMessage > item.userLastSaw) {
            // Do check for campaign additions
            val hasCampaign = item.getCampaign() != null
            val isCampaignValid = item.getCampaign()?.isValid() ?: false
            if (!hasCampaign || !isCampaignValid)
                setUpChatButton(item)
            else
                setUpInfoButton(item)
        } else {
            setUpInfoButton(item)
        }
        // Runs after the button setup because the campaign countdown's finish callback changes the
        // icon visibility that the button setup set.
        setUpText(context, item)
        setUpImage(item)
    }

    /**
     * location and itemCount are ignored; every position binds the same way.
     */
    override fun onBind(game: Game, location: Int, itemCount: Int) = onBind(game)

    override fun onRecycle() {
        // The image is unloaded before the base recycle so a recycled view does not keep the old
        // game's picture.
        ImageLoader.unloadImage(gameImageView)
        super.onRecycle()
    }

    companion object {
        /**
         * Passed to insertBestFit as the crop ratio for the header image.
         */
        private const val KEEP_PLAYING_RATIO = 3.0f// image header ratio to crop the image
    }
}
