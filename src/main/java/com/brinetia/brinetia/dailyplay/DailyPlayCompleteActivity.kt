/*
 * Shows the daily-play completion dialog for a DailyPlayBadge passed in the launching intent.
 * onCreate reads the badge before inflating the layout. createView then fills the streak line,
 * builds the reward sentence through createRewardDesc, and attaches an animated
 * DailyPlayProgressRing. After a fixed delay, the ring's fill animator drives both the ring
 * percentage and a time label that counts up to the badge's goal play time.
 */
package com.brinetia.brinetia.dailyplay

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.userbadges.DailyPlayBadge
import com.brinetia.brinetia.utils.ScreenUtils

import java.util.regex.Pattern

import kotlin.math.max

class DailyPlayCompleteActivity : FullscreenDialogActivity() {

	companion object {
		const val STROKE_WIDTH = 18
		const val RADIUS = 80
		const val TOTAL_ANGLE = 346f
		const val START_ANGLE = 45f
		const val TIME_TAKEN: Int = 1500
		/**
		 * Delay in milliseconds before the ring's fill animation starts, as passed to postDelayed.
		 */
		const val DELAY:Long = 1000
		const val DAILY_PLAY_BADGE = "dailyPlayBadge"
	}

	/**
	 * Fills the template's "::1" placeholders in order: the day count (only when initialCreate is
	 * false), then an "x" that is later covered by the units icon, then the reward amount, then
	 * the template's tail. The chosen template needs two or three placeholders to match, since
	 * appendReplacement after a failed find throws IllegalStateException.
	 */
	private fun createRewardDesc(daysUntil: Int, reward: Int, initialCreate: Boolean): SpannableStringBuilder {

		val descString = resources.getString(
			if (initialCreate) R.string.daily_play_dialog_reward
			else if (daysUntil == 1) R.string.daily_play_dialog_reward_weekly_one_day
			else R.string.daily_play_dialog_reward_weekly
		)

		val spannableDesc = SpannableStringBuilder()
		val matchResult = StringBuffer()
		val pattern = Pattern.compile("(::1)").matcher(descString)

		if(!initialCreate){
			pattern.find()
			matchResult.setLength(0)
			pattern.appendReplacement(matchResult, daysUntil.toString())
			spannableDesc.append(matchResult)
		}
		pattern.find()
		matchResult.setLength(0)
		pattern.appendReplacement(matchResult, "x")
		spannableDesc.append(matchResult)
		// If the icon cannot be created, the text ends after the "x", without the reward or the
		// template's tail.
		val image = createDrawable(R.drawable.icon_units) ?: return spannableDesc
		image.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
		// The span covers only the last character, the "x" just appended, so the icon shows in its
		// place.
		spannableDesc.setSpan(
			ImageSpan(image, ImageSpan.ALIGN_BASELINE),
			spannableDesc.length - 1, spannableDesc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		pattern.find()
		matchResult.setLength(0)
		pattern.appendReplacement(matchResult, reward.toString())
		spannableDesc.append(matchResult)

		matchResult.setLength(0)
		pattern.appendTail(matchResult)
		spannableDesc.append(matchResult)

		return spannableDesc
	}

	private fun createView(badge: DailyPlayBadge){
		findViewById<TextView>(R.id.daily_play_dialog_streak).apply {
			text = StringHelper.insertString(this@DailyPlayCompleteActivity.resources.getString(R.string.daily_play_dialog_streak),
				badge.currentStreak.toString())
		}

		findViewById<TextView>(R.id.daily_play_dialog_reward).apply {
			// A weekly economy with no reward on today's streak day shows a countdown to the next
			// weekly reward; otherwise it shows today's reward. Example: streak 3 gives daysUntil
			// 7 + 0 - 3 = 4 and reads the reward at index (0 + 1) * 7 - 1 = 6, while streak 0
			// reads index 0 through max.
			val rewardDesc = if(badge.economyType == "weekly" && badge.getReward(max(badge.currentStreak - 1, 0)) == 0) {
				val daysUntil = 7 + (badge.currentStreak / 7 * 7) - badge.currentStreak
				val weekly = badge.getReward(max((badge.currentStreak / 7 + 1) * 7 - 1, 0))
				createRewardDesc(daysUntil, weekly, false)
			} else {
				createRewardDesc(0, badge.getReward(max(badge.currentStreak - 1, 0)), true)
			}
			text = rewardDesc
		}

		val progressImage = this.findViewById<ImageView>(R.id.daily_play_dialog_progress)
		val circleDrawable = DailyPlayProgressRing(
			this,
			R.attr.dailyPlayMainProgress, ScreenUtils.getPixels(this, RADIUS).toFloat(),
			ScreenUtils.getPixels(this, STROKE_WIDTH).toFloat(), R.attr.dailyPlayInactive)
			.decelerateProgress(TIME_TAKEN)
			.removeBackground(true)
			.setStartAngle(START_ANGLE, TOTAL_ANGLE) as DailyPlayProgressRing
		// Each frame maps the animated fraction to both the ring fill and the label, so at 0.5 the
		// label shows half of goalTimePlayed.
		circleDrawable.progressFill.addUpdateListener { animation ->
			val value = animation.animatedValue as Float
			progressImage.invalidateDrawable(circleDrawable.setIncrementalPercentage(value))
			circleDrawable.drawText(TimeStrings.timeInMinutesSeconds((badge.goalTimePlayed * value).toLong()), getAttrColor(R.attr.dailyPlayActiveNumbers), ScreenUtils.getPixels(this, 44).toFloat(), 255, this)
		}
		circleDrawable.setFinalPercentage(1f)
		circleDrawable.setIncrementalPercentage(0f)
		circleDrawable.drawText(TimeStrings.timeInMinutesSeconds(0), getAttrColor(R.attr.dailyPlayActiveNumbers), ScreenUtils.getPixels(this, 44).toFloat(), 255, this)
		progressImage.setImageDrawable(circleDrawable)
		Handler().postDelayed({
			circleDrawable.progressFill.start()
		}, DELAY)

		val animationView = this.findViewById<LottieAnimationView>(R.id.daily_play_fire)
		animationView?.enableMergePathsForKitKatAndAbove(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ScreenUtils.fullScreen(this, R.attr.colorBackgroundDialogActivity)
		// A missing or non-badge extra finishes the activity before any layout is set, so
		// createView never runs without a badge.
		val badge = intent.getSerializableExtra(DAILY_PLAY_BADGE) as? DailyPlayBadge ?: run {
			finish()
			return
		}
		setContentView(R.layout.dialog_daily_play)
		createView(badge)
	}
}
