/*
 * Shows a daily-play streak drop-down. When the host calls onCreate, the view hides the drop-down,
 * shows a loader and asks UserBadgeManager for the daily-play badge. On success the badge is
 * logged to Analytics and drawn by displayProgress, then the loader is cancelled and the drop-down
 * is shown; on failure an error dialog appears instead. Drawing builds an animated
 * DailyPlayProgressRing for today's progress, plus a small ring for each calendar child from today
 * onward in the current seven-day block. Reward indices are zero-based day numbers worked out from
 * currentStreak, whether today is complete, and whether economyType is "daily" or weekly.
 */
package com.brinetia.brinetia.dailyplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayProgress
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.userbadges.DailyPlayBadge
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView
import kotlin.math.max

class DailyPlayView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MainView {

    /**
     * Lengths and widths here go through ScreenUtils.getPixels before use. The angle pairs go to
     * setStartAngle, TIME_TAKEN goes to decelerateProgress and SCALING goes to drawFire.
     */
    companion object {
        const val PROGRESS_WIDTH: Int = 11
        const val PROGRESS_LENGTH: Int = 60
        const val PROGRESS_MINI_WIDTH: Int = 4
        const val PROGRESS_MINI_LENGTH: Int = 15
        const val TIME_TAKEN: Int = 1500
        const val SCALING: Double = 1.15
        const val START_ANGLE: Float = 60f
        const val TOTAL_ANGLE: Float = 324f
        const val SMALL_START_ANGLE: Float = 57f
        const val SMALL_TOTAL_ANGLE: Float = 332f
    }

    /**
     * Expects every referenced id to exist in this layout, because each lookup result is
     * dereferenced directly.
     */
    private fun displayProgress(badge: DailyPlayBadge) {
        val mainProgress = findViewById<ImageView>(R.id.daily_play_progress_main)

        // The cast after setStartAngle restores the DailyPlayProgressRing type so drawFire and
        // drawText can be chained; the centre text is the badge's time-played text.
        var drawable = (DailyPlayProgressRing(context, R.attr.dailyPlayMainProgress, ScreenUtils.getPixels(context, DailyPlayView.PROGRESS_LENGTH).toFloat(), ScreenUtils.getPixels(context, DailyPlayView.PROGRESS_WIDTH).toFloat(), R.attr.dailyPlayInactive)
                .decelerateProgress(TIME_TAKEN)
                .removeBackground(true)
                .setStartAngle(START_ANGLE, TOTAL_ANGLE) as DailyPlayProgressRing)
                .drawFire(SCALING)
                .drawText(badge.getTimePlayedText(), context.getAttrColor(R.attr.dailyPlayActiveNumbers), ScreenUtils.getPixels(context, 32).toFloat(), 255, context) as DailyPlayProgressRing

        mainProgress.setImageDrawable(drawable)

        // On each animation frame the animated value is pushed into the ring and the ring is
        // invalidated, so the ImageView redraws the partly filled arc.
        drawable.progressFill.addUpdateListener {
            val percentage = it.animatedValue as Float
            mainProgress.invalidateDrawable(drawable.setIncrementalPercentage(percentage))
        }

        // The target percentage is set before the animator starts, so the fill runs toward the
        // badge's current progress.
        drawable.setFinalPercentage(badge.percentageComplete)
        drawable.progressFill.start()

        val currentReward = findViewById<TextView>(R.id.current_reward)
        val description = findViewById<TextView>(R.id.daily_play_description)
        val dailyPlayFire = findViewById<View>(R.id.daily_play_flame_complete)

        // A completed day puts the streak count into the description and shows the flame;
        // otherwise setUpDescription picks the daily or weekly wording.
        if (badge.isComplete()) {
            description.text = StringHelper.insertString(context.getString(R.string.daily_play_description_complete), badge.currentStreak.toString())
            dailyPlayFire.visibility = View.VISIBLE
            // Looks up the reward of the day just finished; max keeps the index at 0 when the
            // streak is 0.
            if (badge.getReward(max(badge.currentStreak - 1, 0)) != 0) {
                findViewById<TextView>(R.id.current_bonus_description).text = resources.getString(R.string.daily_play_reward_complete)
            }
        } else {
            setUpDescription(badge, description)
        }

        // result is the zero-based day whose reward is shown. For daily, a completed day points
        // back to the day just earned: streak 4 complete gives 3, and streak 4 incomplete gives 4.
        val result =
            if (badge.economyType == "daily")
                if (badge.isComplete()) badge.currentStreak - 1 else badge.currentStreak
            else {
                // For weekly economies the weekly bonus text replaces the completion text, unless
                // today is complete and the finished day had a reward.
                if (badge.getReward(max(badge.currentStreak - 1, 0)) == 0 || !badge.isComplete()) {
                    findViewById<TextView>(R.id.current_bonus_description).text = resources.getString(R.string.daily_play_reward_weekly)
                }
                // get daily play that has the reward.
                var result = ((badge.currentStreak + 7) / 7) * 7 - 1
                // The formula picks the last day of the current seven-day block: streak 3 gives
                // (10/7)*7-1 = 6, and streak 0 also gives 6. When the streak is a positive
                // multiple of 7 and today is complete, the block just finished is meant, so streak
                // 7 drops from 13 back to 6.
                if (badge.currentStreak / 7 > 0 && (badge.currentStreak % 7) == 0 && badge.isComplete()) {
                    result -= 7;
                }
                result;
            }

        currentReward.text = badge.getReward(result).toString()

        val calendar = findViewById<DailyPlayProgress>(R.id.daily_play_calendar)
        for (i in 0 until calendar.childCount) {
            val dayProgress = calendar.getChildAt(i)
            // what is the index of the block being shown. It steps back one block under the same
            // multiple-of-7 completion rule as the weekly reward, so the calendar and the reward
            // point at the same week.
            var what = badge.currentStreak / 7
            if (badge.currentStreak % 7 == 0 && what > 0 && badge.isComplete()) what--
            val reward = badge.getReward(what * 7 + i)
            // Only today and later days get a mini ring; earlier days keep the layout's default
            // look. With streak 9 incomplete, what is 1, children 0 and 1 (days 7 and 8) are
            // skipped, and child 2 is today.
            if (badge.currentStreak <= what * 7 + i) {
                val progressCircle = dayProgress.findViewById<ImageView>(R.id.daily_play_status)
                val layoutParams = progressCircle.layoutParams

                // The status image is resized and padded to fit the mini ring.
                layoutParams.height = ScreenUtils.getPixels(context, 40)
                layoutParams.width = ScreenUtils.getPixels(context, 45)

                progressCircle.layoutParams = layoutParams
                progressCircle.setPadding(ScreenUtils.getPixels(context, 4), ScreenUtils.getPixels(context, 4), 0, 0)

                // Today is the day equal to currentStreak while not yet complete. It gets the
                // highlight colour, and the same flag goes to drawUnits together with whether the
                // economy is daily. The label is one-based, so index 9 reads 10.
                var drawable = (DailyPlayProgressRing(context, R.attr.dailyPlayMainProgress, ScreenUtils.getPixels(context, PROGRESS_MINI_LENGTH).toFloat(), ScreenUtils.getPixels(context, PROGRESS_MINI_WIDTH).toFloat(), R.attr.dailyPlayInactive)
                    .decelerateProgress(TIME_TAKEN)
                    .setBackgroundColor(context.getAttrColor(R.attr.colorDropdown))
                    .setStartAngle(SMALL_START_ANGLE, SMALL_TOTAL_ANGLE) as DailyPlayProgressRing)
                    .drawUnits(
                        context.getAttrColor(R.attr.dailyPlayActiveNumbers),
                        ScreenUtils.getPixels(context, 8).toFloat(),
                        reward,
                        badge.currentStreak == (what * 7 + i) && !badge.isComplete(),
                        badge.economyType == "daily"
                    )
                    .drawText(
                        ((what * 7).plus(i).plus(1)).toString(),
                        context.getAttrColor(
                            if (badge.currentStreak == (what * 7 + i) && !badge.isComplete())
                                R.attr.dailyPlayHighlightNumbers
                            else
                                R.attr.dailyPlayInactive
                        ),
                        ScreenUtils.getPixels(context, 12).toFloat(),
                        255,
                        context
                    ) as DailyPlayProgressRing

                progressCircle.setImageDrawable(drawable)
                drawable.progressFill.addUpdateListener {
                    val percentage = it.animatedValue as Float
                    progressCircle.invalidateDrawable(drawable.setIncrementalPercentage(percentage))
                }
                // Only today's ring fills toward the badge's progress; later days animate to 0.
                drawable.setFinalPercentage(if (badge.currentStreak == (what * 7 + i) && !badge.isComplete()) badge.percentageComplete else 0F)
                drawable.progressFill.start()
            }

            // The first and last children anchor their strikethrough to their calendar_guide on
            // the start or end side. A width of 0 lets those constraints set the width.
            if (i == 0) {
                val strikethrough = dayProgress.findViewById<View>(R.id.daily_play_strikethrough)
                if (strikethrough != null) {
                    // LayoutParams resolves to ConstraintLayout.LayoutParams here, so the cast
                    // holds only when the strikethrough sits in a ConstraintLayout.
                    val layoutParams = strikethrough.layoutParams as LayoutParams
                    layoutParams.startToStart = dayProgress.findViewById<Guideline>(R.id.calendar_guide).id
                    layoutParams.width = 0
                    strikethrough.layoutParams = layoutParams
                }
            } else if (i == calendar.childCount - 1) {
                val strikethrough = dayProgress.findViewById<View>(R.id.daily_play_strikethrough)
                if (strikethrough != null) {
                    val layoutParams = strikethrough.layoutParams as LayoutParams
                    layoutParams.endToEnd = dayProgress.findViewById<Guideline>(R.id.calendar_guide).id
                    layoutParams.width = 0
                    strikethrough.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * These are the callbacks handed to UserBadgeManager.getDailyPlay; each loadDailyPlay call
     * replaces them.
     */
    private lateinit var onSuccess: (DailyPlayBadge?) -> Unit
    private lateinit var onFailure: (String, String, Int) -> Unit

    private fun loadDailyPlay() {
        val loader = findViewById<LoaderView>(R.id.daily_play_loader)
        val dropDown = findViewById<ConstraintLayout>(R.id.daily_play_drop_down)
        // The drop-down stays hidden behind the loader until a badge has been drawn.
        dropDown?.visibility = View.GONE
        loader?.show()

        // A result that is not a DailyPlayBadge only cancels the loader, so the drop-down stays
        // hidden.
        onSuccess = { result: Badge? ->
            val badge = result as? DailyPlayBadge
            if (badge == null) loader?.cancel()
            badge?.let { badge ->
                val bundle: Bundle = Bundle()
                // The streak values are logged before drawing.
                bundle.putInt("CURRENT_STREAK", badge.currentStreak)
                bundle.putInt("MAX_STREAK", badge.maxStreak)
                bundle.putFloat("CURRENT_PROGRESS", badge.percentageComplete)
                Analytics.logEvent("DAILY_PLAY_DROP_DOWN_SUCCESS", bundle)
                // The loader is cancelled and the drop-down shown only after displayProgress
                // returns.
                displayProgress(badge)
                loader?.cancel()
                dropDown?.visibility = View.VISIBLE
            }

        }
        // A failure leaves the drop-down hidden and passes the domain, message and code to the
        // error dialog.
        onFailure = { errDomain, errMessage, errorCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errorCode)
            loader?.cancel()
        }

        UserBadgeManager.getDailyPlay(context, onSuccess, onFailure)
    }

    private fun setUpDescription(badge: DailyPlayBadge, description: TextView) {
        // The daily or weekly template receives the badge's time-per-day text.
        val body = StringHelper.insertString(resources.getString(if (badge.economyType == "daily") R.string.daily_play_description_daily else R.string.daily_play_description_weekly), badge.getTimePerDayText())
        // When noDiscoverWeekly is set, tapping the description opens
        // DailyPlayExplanationActivity, with the slide-from-bottom transition applied only when
        // the context is an Activity. The details string is also inserted in the accent colour.
        // Otherwise the empty_string resource is inserted and no click listener is set here.
        val text: CharSequence = if (badge.noDiscoverWeekly) {
            description.setOnClickListener {
                context.startActivity(Intent(context, DailyPlayExplanationActivity::class.java))
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }

            StringHelper.insertColoredString(context, body, resources
                .getString(R.string.daily_play_description_details), R.attr.colorAccent, false)
        } else {
            StringHelper.insertString(body, resources.getString(R.string.empty_string))
        }

        description.text = text
    }

    /**
     * Nothing loads until the host calls onCreate.
     */
    override fun onCreate() {
        loadDailyPlay()
    }
}
