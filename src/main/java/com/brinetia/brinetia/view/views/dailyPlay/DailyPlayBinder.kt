/*
 * Binds a fetched badge into the daily-play drop-down, but only when the badge is a
 * DailyPlayBadge. It logs the streak to analytics, draws the main progress ring, and sets the
 * description and current reward text. It then draws a small ring for each calendar day from today
 * onward in the week being shown, hides the loader and reveals the drop-down. DailyPlayView
 * creates it in bind as the success callback for the badge fetch. It reads the view's timed flag
 * to choose between time-based and streak-based text and progress. Each ring is held in a
 * Ref.ObjectRef so that its ProgressUpdateListener can reach the ring while the animator runs.
 */
package com.brinetia.brinetia.view.views.dailyPlay

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import kotlin.jvm.internal.Ref
import kotlin.math.max
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.badge.Badge
import kotlin.jvm.functions.Function1
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.LambdaBase
import unnamed.DailyPlayProgressDrawable
import com.brinetia.brinetia.recycler.adapter.bonus.ProgressUpdateListener
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import android.app.Activity
import android.content.Intent
import com.brinetia.brinetia.dailyplay.DailyPlayExplanationActivity
import com.brinetia.brinetia.extension.getAttrColor
import android.content.Context
import unnamed.CircularProgressDrawable

/**
 * Forwards to calendarNumber using the color, text size, reward units and daily flag.
 */
private fun DailyPlayProgressDrawable.fill(color: Int, size: Float, units: Int, highlighted: Boolean, daily: Boolean) = calendarNumber(color, size, units, daily)
/**
 * Resolves a theme attribute to a color through the context's getAttrColor extension.
 */
private fun resolveThemeData(attr: Int, context: Context) = context.getAttrColor(attr)

internal class DailyPlayBinder(
    private val loader: LoaderView?,
    private val dailyPlayView: DailyPlayView,
    private val dropDownLayout: ConstraintLayout?
) : LambdaBase<Unit>(1), Function1<Badge, Unit> {

    override fun invoke(b: Badge) {
        val progress = b as? DailyPlayBadge
        // A badge that is not DailyPlayBadge only hides the loader; nothing is logged and the
        // drop-down stays hidden.
        if (progress == null) {
            loader?.hide()
        }
        if (progress != null) {
            // The analytics event carries the current and max streak as ints and
            // percentageComplete as a float.
            val bundle = Bundle()
            bundle.putInt("CURRENT_STREAK", progress.currentStreak)
            bundle.putInt("MAX_STREAK", progress.maxStreak)
            bundle.putFloat("CURRENT_PROGRESS", progress.percentageComplete)
            Analytics.logEvent("DAILY_PLAY_DROP_DOWN_SUCCESS", bundle, dailyPlayView.context)

            var progressDrawable: DailyPlayProgressDrawable
            val dailyPlayProgressMain = dailyPlayView.findViewById<ImageView>(R.id.daily_play_progress_main)
            // Holder through which ProgressUpdateListener reaches the ring; its element is set
            // below, before the listener is attached.
            val progressDrawableRef = Ref.ObjectRef<CircularProgressDrawable>()

            // Main ring; both of its sizes are converted through ScreenUtils.getPixels.
            progressDrawable = DailyPlayProgressDrawable(
                dailyPlayView.context,
                ScreenUtils.getPixels(dailyPlayView.context, 60),
                ScreenUtils.getPixels(dailyPlayView.context, 11)
            )
            // The animator is configured here, ahead of the listener and start calls further down
            // that use it.
            progressDrawable.configureAnimator()
            // A 60 degree start with a 324 degree sweep leaves a 36 degree gap in the ring.
            progressDrawable.startAngle = 60f
            progressDrawable.sweepAngle = 324f
            progressDrawable.rounded = true
            progressDrawable.scale = 1.15f
            progressDrawable.drawGlow = false
            progressDrawableRef.element = progressDrawable

            // Timed mode shows the time-played text at size 32; otherwise the streak count is
            // shown at size 40.
            if (dailyPlayView.timed) {
                val value = progress.timePlayedText

                progressDrawable.setText(
                    value,
                    resolveThemeData(R.attr.dailyPlayActiveNumbers, dailyPlayView.context),
                    ScreenUtils.getPixels(dailyPlayView.context, 32)
                )
            } else {
                val value = progress.currentStreak.toString()

                progressDrawable.setText(
                    value,
                    resolveThemeData(R.attr.dailyPlayActiveNumbers, dailyPlayView.context),
                    ScreenUtils.getPixels(dailyPlayView.context, 40)
                )
            }

            dailyPlayProgressMain.setImageDrawable(progressDrawable)
            progressDrawable.animator.addUpdateListener(ProgressUpdateListener(dailyPlayProgressMain, progressDrawableRef))
            // Timed mode fills the ring to percentageComplete; otherwise the ring is full when
            // badgeState is 1 and empty in every other case.
            progressDrawable.setProgressEnd(if (dailyPlayView.timed) {
                progress.percentageComplete
            } else {
                if (progress.badgeState == 1) 1f else 0f
            })
            progressDrawable.animator.start()
            val currentReward = dailyPlayView.findViewById<TextView>(R.id.current_reward)
            val dailyPlayDescription = dailyPlayView.findViewById<TextView>(R.id.daily_play_description)
            val checkedFlame = dailyPlayView.findViewById<View>(R.id.daily_play_flame_complete)
            // CHecking isCompleted
            if (progress.isCompleted) {
                // A completed day puts the streak into the completion text and reveals the checked
                // flame.
                val value = SpannableTextUtils.replaceDefaultPlaceholder(
                    dailyPlayView.context.getString(
                        R.string.daily_play_description_complete
                    ), progress.currentStreak.toString()
                )
                dailyPlayDescription.text = value
                checkedFlame.visibility = View.VISIBLE

                // Looks up the reward of the day just finished, so streak 3 reads index 2; max
                // keeps a streak of 0 at index 0 instead of -1.
                if (progress.getReward(max(progress.currentStreak - 1, 0)) != 0) {
                    dailyPlayView.findViewById<TextView>(R.id.current_bonus_description).text = dailyPlayView.resources.getString(
                        R.string.daily_play_reward_complete
                    )
                }
            } else {
                // Equals 7 minus streak % 7, so it lies between 1 and 7 for a non-negative streak:
                // streak 9 gives 7 + 7 - 9 = 5, and streak 14 gives 14 + 7 - 14 = 7.
                val remainingDays = 7 * (progress.currentStreak / 7) + 7 - progress.currentStreak

                // Timed text fills in the time per day for both daily and weekly economies;
                // untimed daily text has no placeholder, while untimed weekly text fills in the
                // remaining days.
                val playText = if (dailyPlayView.timed) {
                    val rawText = dailyPlayView.resources.getString(
                        if (progress.economyType == "daily") {
                            R.string.daily_play_description_daily_timed
                        } else {
                            R.string.daily_play_description_weekly_timed
                        }
                    )

                    SpannableTextUtils.replaceDefaultPlaceholder(
                        rawText,
                        progress.timePerDayText
                    )
                } else {
                    if (progress.economyType == "daily") {
                        dailyPlayView.resources.getString(R.string.daily_play_description_daily)
                    } else {
                        val rawText = dailyPlayView.resources.getString(R.string.daily_play_description_weekly)

                        SpannableTextUtils.replaceDefaultPlaceholder(
                            rawText,
                            remainingDays.toString()
                        )
                    }
                }
                val desc : CharSequence
                // With noDiscoverWeekly, tapping the description opens the explanation screen with
                // the time per day, sliding it in from the bottom when the context is an Activity,
                // and the placeholder is colored with the details text; otherwise the placeholder
                // is replaced by the empty_string resource.
                if (progress.noDiscoverWeekly) {
                    dailyPlayDescription.setOnClickListener {
                        dailyPlayView.context.startActivity(Intent(dailyPlayView.context, DailyPlayExplanationActivity::class.java).putExtra("time_per_day_extra", progress.timePerDayText))
                        (dailyPlayView.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                    desc = SpannableTextUtils.colorPlaceholder(
                        dailyPlayView.context,
                        playText,
                        dailyPlayView.resources.getString(R.string.daily_play_description_details),
                        R.attr.colorAccent,
                        false
                    )
                } else {
                    desc = SpannableTextUtils.replaceDefaultPlaceholder(
                        playText,
                        dailyPlayView.resources.getString(R.string.empty_string)
                    )
                }
                dailyPlayDescription.text = desc
            }

            // The daily economy shows the reward at today's index, or at the previous index once
            // today is completed: streak 3 reads index 3 before completion and index 2 after.
            if (progress.economyType == "daily") {
                currentReward.text = progress.getReward(
                    if (progress.isCompleted) {
                        progress.currentStreak - 1
                    } else {
                        progress.currentStreak
                    }
                ).toString()
            } else {
                val currentNumber = progress.currentStreak

                // The weekly bonus text is set whenever today is not completed or the finished day
                // carried no reward.
                if (progress.getReward(
                        max(
                            currentNumber - 1,
                            0
                        )
                    ) == 0 || !progress.isCompleted
                ) {
                    dailyPlayView.findViewById<TextView>(R.id.current_bonus_description).text =
                        dailyPlayView.resources.getString(R.string.daily_play_reward_weekly)
                }
                // weekNumber equals streak / 7 + 1, and weekIdx is the last day index of that
                // week: streak 9 gives week 2 and index 13.
                val weekNumber = (currentNumber + 7) / 7
                val weekIdx = 7 * weekNumber - 1
                // A completed streak that lands on a week boundary still shows the reward of the
                // week just finished: streak 14 completed gives weekIdx 20 and rewardDay 13.
                val rewardDay = if (progress.currentStreak / 7 > 0 && progress.currentStreak % 7 == 0 && progress.isCompleted) weekIdx - 7 else weekIdx
                currentReward.text = progress.getReward(rewardDay).toString()
            }

            // INSPECTING CALENDAR CHILDREN
            val calendar: ViewGroup = dailyPlayView.findViewById<DailyPlayProgress>(R.id.daily_play_calendar)

            var day: String

            var flame: ImageView
            var flameParams: ViewGroup.LayoutParams
            var flameBackground: DailyPlayProgressDrawable
            var dayCounter = 0

            // Each child is one day of the shown week, and a child is only redrawn when its day is
            // today or later.
            for (i in 0 until calendar.childCount) {
                val day_lin_lay = calendar.getChildAt(i)
                // calculation depends on if week is completed
                val weeks: Int
                // Same boundary rule as the weekly reward: a completed streak of 14 keeps showing
                // days 7 to 13, while an uncompleted 14 moves on to days 14 to 20.
                if (progress.currentStreak % 7 == 0 && progress.currentStreak / 7 > 0 && progress.isCompleted) {
                    weeks = progress.currentStreak / 7 - 1
                } else {
                    weeks = progress.currentStreak / 7
                }

                // Absolute day index of this child, e.g. streak 9 with i = 2 gives 7 * 1 + 2 = 9.
                dayCounter = 7 * weeks + i

                val prize = progress.getReward(dayCounter)

                // Days already passed keep their layout: streak 9 leaves children 0 and 1 (days 7
                // and 8) untouched and draws children 2 to 6, while a completed streak of 14
                // redraws none.
                if (progress.currentStreak <= dayCounter) {
                    flame = day_lin_lay.findViewById(R.id.daily_play_status)
                    // SETTING DIMENSIONS
                    flameParams = flame.layoutParams
                    // The status image is resized to 40 by 45 through getPixels and padded by 4 at
                    // its left and top.
                    flameParams.height = ScreenUtils.getPixels(dailyPlayView.context, 40)
                    flameParams.width = ScreenUtils.getPixels(dailyPlayView.context, 45)
                    flame.layoutParams = flameParams

                    flame.setPadding(
                        ScreenUtils.getPixels(dailyPlayView.context, 4),
                        ScreenUtils.getPixels(dailyPlayView.context, 4),
                        0,
                        0
                    )

                    val flameBackgroundRef = Ref.ObjectRef<CircularProgressDrawable>()
                    // Small per-day ring whose background takes the theme's dropdown color.
                    flameBackground = DailyPlayProgressDrawable(
                        dailyPlayView.context,
                        ScreenUtils.getPixels(dailyPlayView.context, 15),
                        ScreenUtils.getPixels(dailyPlayView.context, 4)
                    )
                    flameBackground.configureAnimator()
                    flameBackground.backgroundCustomColor = resolveThemeData(R.attr.colorDropdown, dailyPlayView.context)

                    // A 57 degree start with a 332 degree sweep leaves a 28 degree gap.
                    flameBackground.startAngle = 57f
                    flameBackground.sweepAngle = 332f
                    flameBackgroundRef.element = flameBackground
                    val weekColor = resolveThemeData(R.attr.dailyPlayActiveNumbers, dailyPlayView.context)
                    val textSize = ScreenUtils.getPixels(dailyPlayView.context, 8).toFloat()
                    val highlighted = progress.currentStreak == dayCounter && !progress.isCompleted
                    val daily = progress.economyType == "daily"
                    flameBackground.fill(weekColor, textSize, prize, highlighted, daily)

                    // Labels are one-based, so day index 7 is shown as 8.
                    day = (dayCounter + 1).toString()
                    // The day that matches the current streak, while today is not completed, gets
                    // the highlight color; every other drawn day uses the inactive color.
                    val color = resolveThemeData(if (progress.currentStreak == dayCounter && !progress.isCompleted) R.attr.dailyPlayHighlightNumbers else R.attr.dailyPlayInactive, dailyPlayView.context)
                    val dayTextSize = ScreenUtils.getPixels(dailyPlayView.context, 12)
                    flameBackground.setText(day, color, dayTextSize)

                    flame.setImageDrawable(flameBackground)
                    flameBackground.animator.addUpdateListener(ProgressUpdateListener(flame, flameBackgroundRef))
                    // Only today's ring in timed mode shows partial progress; every other drawn
                    // day's ring starts empty.
                    flameBackground.setProgressEnd(if (dailyPlayView.timed && (progress.currentStreak == dayCounter) && !progress.isCompleted) {
                        progress.percentageComplete
                    } else {
                        0f
                    })
                    flameBackground.animator.start()
                }

                // A zero width lets the constraints size the strikethrough, so the first day's
                // line starts at its guide and the last day's line ends at its guide; a calendar
                // with a single child only gets the first-day case.
                if (i == 0) {
                    // sets the strikethrough for the first day
                    day_lin_lay.findViewById<View>(R.id.daily_play_strikethrough)?.let {
                        val p = it.layoutParams as ConstraintLayout.LayoutParams
                        p.startToStart = day_lin_lay.findViewById<Guideline>(R.id.calendar_guide).id
                        p.width = 0
                        it.layoutParams = p
                    }
                } else if (i == calendar.childCount - 1) {
                    // sets the strikethrough for the last day
                    day_lin_lay.findViewById<View>(R.id.daily_play_strikethrough)?.let {
                        val p = it.layoutParams as ConstraintLayout.LayoutParams
                        p.endToEnd = day_lin_lay.findViewById<Guideline>(R.id.calendar_guide).id
                        p.width = 0
                        it.layoutParams = p
                    }
                }
            }
            // Reached only for DailyPlayBadge badges, so the drop-down appears after every view is
            // bound.
            loader?.hide()
            dropDownLayout?.visibility = View.VISIBLE
        }
    }
}
