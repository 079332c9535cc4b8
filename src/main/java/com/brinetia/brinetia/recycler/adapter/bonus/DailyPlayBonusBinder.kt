/*
 * Fills the daily play card of a BonusAdapter once its data has loaded, and ignores any result
 * that is not a DailyPlayBonus. Each call builds a new ProgressCircleDrawable, sets it into the
 * image and animates it towards a target progress through ProgressUpdateListener. It then writes
 * the streak line, a reward message chosen by completion, type and timing, and the reward amount,
 * all derived from the streak and a seven-day cycle. Finally it hides the loader and shows the
 * card.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import kotlin.jvm.internal.Ref
import unnamed.BonusResult
import unnamed.DailyPlayBonus
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.ProgressCircleDrawable
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor

internal class DailyPlayBonusBinder(
    private val holder: BonusAdapter.DailyPlayHolder
) : Function1<BonusResult?, Unit> {
    override operator fun invoke(dailyData: BonusResult?) {
        (dailyData as? DailyPlayBonus)?.let { dailyPlay ->
            holder.rootView?.also { view ->
                view.context?.also { context ->
                    val progressView = view.findViewById<ImageView?>(R.id.progress_circle)
                    // The drawable is kept in a Ref so that the update listener reads it through
                    // that same holder on each animation frame.
                    Ref.ObjectRef<ProgressCircleDrawable>().also { animDrawable ->
                        ProgressCircleDrawable(
                            context,
                            R.attr.drawableOnDark,
                            ScreenUtils.getPixels(context, 30),
                            ScreenUtils.getPixels(context, 6),
                            R.attr.dailyPlayInactiveRed
                        ).also { drawable ->
                            drawable.isActive = true
                            animDrawable.element = drawable
                            // Timed holders show the bonus's own progress text; all others show
                            // the streak number.
                            drawable.setText(
                                if (holder.timedDailyPlay) dailyPlay.progressText else dailyPlay.streak.toString(),
                                context.getAttrColor(R.attr.textOnDark),
                                ScreenUtils.getPixels(context, 16)
                            )
                            animDrawable.element = drawable
                            progressView?.setImageDrawable(drawable)
                            animDrawable.element.animator.addUpdateListener(
                                ProgressUpdateListener(
                                    progressView,
                                    animDrawable
                                )
                            )
                        }
                        // A complete bonus animates to full. An open timed bonus animates to its
                        // own progress, and an open untimed one stays at 0.
                        animDrawable.element.setTargetProgress(
                            if (dailyPlay.isComplete) 1f else if (holder.timedDailyPlay) dailyPlay.progress else 0f
                        )
                        // The animator starts only after the listener and the target are set, so
                        // its frames are drawn into this drawable.
                        animDrawable.element.animator.start()
                    }
                    view.findViewById<TextView?>(R.id.daily_play_bonus_streak)?.also {
                        // The text is auto-sized between 12 and 18 in steps of 2; the last
                        // argument, 2, is TypedValue.COMPLEX_UNIT_SP.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 12, 18, 2, 2)
                        it.text = SpannableTextUtils.appendImageSpan(
                            SpannableTextUtils.replaceDefaultPlaceholder(
                                context.getString(
                                    if (dailyPlay.isComplete) R.string.daily_play_bonus_streak_complete
                                    else R.string.daily_play_bonus_streak_active
                                ),
                                dailyPlay.streak.toString()
                            ),
                            context.createDrawable(R.drawable.icon_daily_play_white),
                            ScreenUtils.getPixels(context, 14f).toFloat(),
                            ScreenUtils.getPixels(context, 15.4f).toFloat()
                        )
                    }
                    // Streak day of the next weekly milestone and the days left until it
                    val completionDay = 7 * (dailyPlay.streak / 7) + 7
                    // For example, streak 10 gives completionDay 7 * 1 + 7 = 14 and 4 days left.
                    // Streak 7 gives 14 and 7 left, so a streak on a multiple of seven already
                    // targets the following week. For a non-negative streak the result is always 1
                    // to 7.
                    val daysLeftInWeek = completionDay - dailyPlay.streak
                    view.findViewById<TextView?>(R.id.daily_play_bonus_reward)?.also {
                        // Branches are checked in order, and completion wins over type; a complete
                        // weekly bonus with one day left gets its own string. Timed daily bonuses
                        // show the play time converted to minutes, untimed daily ones use a fixed
                        // string, and open weekly ones show the target day, for example 14 at
                        // streak 10.
                        it.text = if (dailyPlay.isComplete && dailyPlay.type == "daily") {
                            context.getString(R.string.daily_play_bonus_daily_complete)
                        } else if (dailyPlay.isComplete && daysLeftInWeek == 1) {
                            SpannableTextUtils.replaceDefaultPlaceholder(
                                context.getString(R.string.daily_play_bonus_weekly_complete_one_day),
                                daysLeftInWeek.toString()
                            )
                        } else if (dailyPlay.isComplete) {
                            SpannableTextUtils.replaceDefaultPlaceholder(
                                context.getString(R.string.daily_play_bonus_weekly_complete),
                                daysLeftInWeek.toString()
                            )
                        } else if (dailyPlay.type == "daily" && dailyPlay.isTimed) {
                            SpannableTextUtils.replaceDefaultPlaceholder(
                                context.getString(R.string.daily_play_bonus_daily_active),
                                (dailyPlay.playTimeMillis /
                                        DateUtils.MINUTE_IN_MILLIS).toString()
                            )
                        } else if (dailyPlay.type == "daily") {
                            context.getString(R.string.daily_play_untimed_bonus_daily_active)
                        } else {
                            SpannableTextUtils.replaceDefaultPlaceholder(
                                context.getString(R.string.daily_play_bonus_weekly_active),
                                completionDay.toString()
                            )
                        }
                    }
                    // A completed daily bonus shows the reward for streak - 1, and an open daily
                    // bonus the reward for streak. Weekly bonuses show the reward for
                    // completionDay - 1, for example rewardForDay(13) at streak 10.
                    view.findViewById<TextView?>(R.id.daily_play_bonus_amount)?.also {
                        it.text = (if (dailyPlay.isComplete &&
                                (dailyPlay.type == "daily")
                        ) {
                            dailyPlay.rewardForDay(dailyPlay.streak - 1)
                        } else if (dailyPlay.type ==
                                "daily"
                        ) {
                            dailyPlay.rewardForDay(dailyPlay.streak)
                        } else {
                            dailyPlay.rewardForDay(completionDay - 1)
                        }).toString()
                    }
                }
            }
            // This runs for any DailyPlayBonus, even when the root view or context was missing and
            // nothing above was drawn. Other result types leave the loader as it is.
            holder.dailyLoader?.hide()
            holder.dailyContainer?.setVisibility(View.VISIBLE)
        }
    }
}
