/*
 * Full-screen dialog shown for a daily-play streak, with the streak number, a reward line, a ring
 * that animates from empty to full, and a fire animation. The "timed" param of the daily_play
 * feature, true by default, decides whether the ring label shows scaled goal time or a plain "0".
 * The reward line comes from buildRewardText, which fills the "::1" markers of a string resource
 * in order and draws the "x" marker as a unit icon.
 */
package com.brinetia.brinetia.view.activity.dailyPlay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import unnamed.DailyPlayFormatter
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.bonus.ProgressUpdateListener
import unnamed.StartAnimationRunnable
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.DailyPlayProgressDrawable
import java.util.regex.Pattern
import kotlin.math.max

@Keep
class DailyPlayCompleteActivity: FullscreenDialogActivity() {
    /**
     * Set in onCreate before the animation listener reads it on each frame.
     */
    var timedEnabled = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.fullScreen(this, R.attr.colorBackgroundDialogActivity)

        timedEnabled = FeatureManager.getFeature("daily_play")
            .getBooleanParam("timed", true)

        // badge passed in the intent; finish if it is missing
        val dailyPlayBadge = intent.getSerializableExtra("dailyPlayBadge") as? DailyPlayBadge ?: run {
            finish()
            return
        }
        setContentView(R.layout.dialog_daily_play)

        // streak number
        findViewById<TextView>(R.id.daily_play_dialog_streak).apply {
            val streakString = this@DailyPlayCompleteActivity.resources.getString(R.string.daily_play_dialog_streak)
            text = SpannableTextUtils.replaceDefaultPlaceholder(
                streakString,
                dailyPlayBadge.currentStreak.toString())
        }
        val rewardScript = findViewById<TextView>(R.id.daily_play_dialog_reward)

        // special case treatment for streak-7 users
        if (dailyPlayBadge.currentStreak == 7) {
            // Only a streak of exactly 7 sets the "streak" flag on the feedback dialog.
            FeedbackStarDialog.setShowDialogFlag(this, "streak")
        }

        // handle reward display
        when {
            // Weekly badges whose reward for day currentStreak - 1 (clamped to 0) is zero show the
            // days left in the block and the block's last-day reward. For currentStreak 10 that is
            // 7 + 7 - 10 = 4 days and the reward at index (1 + 1) * 7 - 1 = 13. For currentStreak
            // 14 it is 7 days and index 20. Every other badge shows that day's reward as daily
            // text.
            dailyPlayBadge.economyType == "weekly"
            // reward is zero for remaining days
            && dailyPlayBadge.getReward(max(dailyPlayBadge.currentStreak - 1, 0)) == 0 -> {
                rewardScript.text = buildRewardText(
                    dailyPlayBadge.currentStreak / 7 * 7 + 7 - dailyPlayBadge.currentStreak,
                    dailyPlayBadge.getReward(max((dailyPlayBadge.currentStreak / 7 + 1) * 7 - 1, 0)),
                    isDaily = false)
            } else -> {
                rewardScript.text = buildRewardText(
                    0,
                    dailyPlayBadge.getReward(max(dailyPlayBadge.currentStreak - 1, 0)),
                    isDaily = true)
            }
        }

        // progress circle
        val dailyPlayImg = findViewById<ImageView>(R.id.daily_play_dialog_progress)
        val diameter = ScreenUtils.getPixels(this, 80)
        val strokeWidth = ScreenUtils.getPixels(this, 18)
        val drawable = DailyPlayProgressDrawable(this, diameter, strokeWidth).apply {
            configureAnimator()
            backgroundHidden = true
            startAngle = 45f
            sweepAngle = 346f
            animator.addUpdateListener { animation ->
                // The fill follows the animated value; when timed, the label shows the goal time
                // scaled by the same value, so text and ring stay in step.
                val value = animation.animatedValue as Float
                progress = value
                if (timedEnabled) {
                    setText(DailyPlayFormatter.format((dailyPlayBadge.goalTimePlayed * value).toLong()),
                        this@DailyPlayCompleteActivity.getAttrColor(R.attr.dailyPlayActiveNumbers),
                        ScreenUtils.getPixels(this@DailyPlayCompleteActivity, 44))
                }
                dailyPlayImg.invalidateDrawable(this)
            }
            // The ring starts empty at progress 0 and animates toward the end value 1.
            setProgressEnd(1f)
            progress = 0f
            // When not timed, the label starts as "0" and the listener never replaces it.
            val text =
                if (timedEnabled)
                    DailyPlayFormatter.format(0L)
                else "0"
            setText(text,
                this@DailyPlayCompleteActivity.getAttrColor(R.attr.dailyPlayActiveNumbers),
                ScreenUtils.getPixels(this@DailyPlayCompleteActivity, 44))
        }
        dailyPlayImg.setImageDrawable(drawable)
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper, the start runs one second after onCreate.
        handler.postDelayed(StartAnimationRunnable(drawable, 1), 1_000)

        // fire animation
        val fire = findViewById<LottieAnimationView>(R.id.daily_play_fire)
        // Merge paths are enabled for the Lottie fire animation.
        fire?.enableMergePathsForKitKatAndAbove(true)
    }

    /**
     * Fills the "::1" markers in order. Weekly text takes mod in the first marker. The next marker
     * becomes "x", and the icon is drawn over that "x". The following marker takes the reward, and
     * the rest of the string is appended after it. Weekly strings need three markers and daily
     * strings two; appendReplacement throws IllegalStateException if a find fails. With mod 4 and
     * reward 50, the markers become "4", the unit icon, and "50".
     */
    fun buildRewardText(mod: Int, reward: Int, isDaily: Boolean): SpannableStringBuilder {
        val rewardTextId =
            if (isDaily)
                R.string.daily_play_dialog_reward
            else if (mod == 1)
                R.string.daily_play_dialog_reward_weekly_one_day
            else R.string.daily_play_dialog_reward_weekly
        val rewardString = resources.getString(rewardTextId)

        // string builder for formatted reward string
        val rewardText = SpannableStringBuilder()
        val matcherText = StringBuffer()

        // set up a format specifiers regex
        val formatRegex = "(::1)"
        val pattern = Pattern.compile(formatRegex)
        val contentMatcher = pattern.matcher(rewardString)

        if (!isDaily) {
            // replace mod literal
            contentMatcher.find()
            matcherText.setLength(0) // reset string buffer
            // Appends the text since the previous match plus the replacement. The buffer is reset
            // before each use, so only this new segment is added to the builder.
            contentMatcher.appendReplacement(matcherText, mod.toString())
            rewardText.append(matcherText)
        }
        // add decorator ("x")
        contentMatcher.find()
        matcherText.setLength(0) // reset string buffer
        contentMatcher.appendReplacement(matcherText, "x")
        rewardText.append(matcherText)

        // convert following unit icon into an image
        val drawable = this.createDrawable(R.drawable.icon_units) ?: return rewardText
        drawable.setBounds(0, 0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight)
        // replace unit icon tag (last char) with unit image
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        // The last character is always the "x" just appended, because appendReplacement ends with
        // its replacement, so the span covers exactly that marker.
        rewardText.setSpan(imageSpan, rewardText.length - 1,
            rewardText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // finish reward amount string
        contentMatcher.find()
        matcherText.setLength(0) // reset string buffer
        contentMatcher.appendReplacement(matcherText, reward.toString())
        rewardText.append(matcherText)
        matcherText.setLength(0)
        // appendTail adds whatever follows the final marker.
        contentMatcher.appendTail(matcherText)
        rewardText.append(matcherText)
        return rewardText
    }
}
