/*
 * Binds a Game to a keep-playing card: title, level line, boost state, background image, and touch
 * listeners on the play and info buttons. bind picks one of three level-line modes. A locked game
 * gets an unlock countdown, a game with a valid boost gets a smaller boost countdown, and any
 * other game shows the plain level text. The boost countdown is given RestoreLevelTextAction,
 * which restores the normal size and text. Only one CountDownTimer is kept at a time, and both
 * bind and stopTimer cancel the previous one. unbind clears the background image and the game
 * reference.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.util.image.loadGameImage
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import unnamed.BindableGameHolder
import unnamed.GameBindable
import androidx.annotation.Keep
import unnamed.ResettableHolder

@Keep
class KeepPlayingViewHolder(val view: View) : BindableGameHolder(view), ResettableHolder, GameBindable {

    val keepPlayingCard = view.findViewById<View>(R.id.keep_playing_card) as ShrinkableConstraintLayout
    val keepPlayingProgress = view.findViewById<ProgressBar>(R.id.keep_playing_progress)

    val playButton = view.findViewById<View>(R.id.keep_playing_play_button)
    val infoButton = view.findViewById<View>(R.id.keep_playing_info_button)

    val background = view.findViewById<ImageView>(R.id.keep_playing_background)

    val nameText = view.findViewById<TextView>(R.id.keep_playing_name)

    val levelText = view.findViewById<TextView>(R.id.keep_playing_level)
    /**
     * Read once in pixels before any bind shrinks the text, so each bind can put the original size
     * back.
     */
    val defaultTextSize = levelText.textSize

    val chatBubble = view.findViewById<ImageView>(R.id.chat_bubble)
    val chatBubbleDot = view.findViewById<ImageView>(R.id.chat_bubble_dot)

    val infoText = view.findViewById<TextView>(R.id.keep_playing_info)
    val lightningBoost = view.findViewById<ImageView>(R.id.lightning_boost)

    /**
     * progress and maxProgress are copied to the progress bar on every bind, and both start at
     * NONE, which is 0.
     */
    var progress: Int = NONE
    var maxProgress: Int = NONE
    /**
     * Holds the running level-line timer so it can be cancelled before a rebind or in stopTimer.
     * It is null when no timer runs.
     */
    var countdownTimer: CountDownTimer? = null

    init {
        view.findViewById<TextView>(R.id.keep_playing_play_game).text = view.context.getString(R.string.play_game)
    }

    override fun unbind() {
        ImageLoader.clearImage(background)
        game = null
    }

    override fun bind(item: Game) {
        game = item
        // game is assigned before this check, so a bind that returns early still leaves the new
        // game set.
        val context = view.context ?: return

        keepPlayingProgress.max = maxProgress
        keepPlayingProgress.progress = progress

        keepPlayingCard.removeImageOnCancel = true

        // Both buttons get a GameItemTouchListener for the same game. The listeners differ only in
        // the last argument, 1 for play and 0 for info.
        playButton.setOnTouchListener(GameItemTouchListener(this, item, 1))

        // Boosting is true only when a campaign exists and reports isValid. With no campaign it is
        // false. Boosting hides the info text and shows the lightning icon.
        val boosting = GlobalCampaignManager.getValidCampaign(item)?.isValid() ?: false
        infoText.setVisibility(if(boosting) View.GONE else View.VISIBLE)
        lightningBoost.setVisibility(if(boosting) View.VISIBLE else View.GONE)

        // The chat bubble and its dot are hidden on every bind.
        chatBubble.setVisibility(View.GONE)
        chatBubbleDot.setVisibility(View.GONE)

        infoButton.setOnTouchListener(GameItemTouchListener(this, item, 0))

        keepPlayingCard.resetState()
        keepPlayingCard.isClickable = true

        nameText.text = item.title

        var levelString = StringInterpolator.getString(itemView.context, R.string.level_num).replaceDefaultPlaceholder(item.displayGameLevel.toString())

        // The old timer and the text size are reset before a mode is chosen, because the previous
        // game may have used the boost branch, which shrinks the text.
        countdownTimer?.cancel()
        countdownTimer = null
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)

        // Example: an unlockTime 10,000 ms ahead gives timeRemaining 10,000, so the unlock
        // countdown wins even if a boost is valid. A value of zero or below falls through to the
        // boost check.
        val timeRemaining = item.unlockTime - System.currentTimeMillis()
        // Looked up again here, because the boost branch needs the campaign's timeRemaining as its
        // countdown length.
        val boositng = GlobalCampaignManager.getValidCampaign(item)
        if(timeRemaining > 0) {
            countdownTimer = TimerFactory.createSpannableTimer(
                context,
                levelText,
                timeRemaining,
                view.context.getString(R.string.gxp_resumes_in),
                SpannableStringBuilder(levelString)
            ).start()
        } else if(boositng?.isValid() == true) {
            // Shrinks the text to 90 percent while the boost countdown shows, so 40 px becomes 36
            // px.
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize * 0.9f)
            countdownTimer = TimerFactory.createAccentTimer(
                context,
                levelText,
                boositng.timeRemaining(),
                itemView.context.getString(R.string.boost_ends_in),
                RestoreLevelTextAction(this, levelString)
            ).start()
        } else {
            levelText.text = levelString
        }

        // Cleared first, so the previous game's image is not left in place while the new one
        // loads.
        background.setImageDrawable(null)
        background.loadGameImage(item.mixHigh, item.imgList, 3f, 1)
    }

    override fun stopTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Same as bind, for callers that hold this object as a GameBindable.
     */
    override fun bindGame(game: Game) {
        bind(game)
    }

    override fun reset() { }
    companion object {
        const val NONE = 0
    }
}
