/*
 * Full-screen dialog that offers to buy back a broken daily-play streak, using the previous
 * streak, cost and badge passed in the intent. It fills the broken-streak and cost lines, the cost
 * followed by a unit icon. A ring then animates from full to empty while its label counts the goal
 * time down. The calendar row is drawn for the seven-day block that holds the broken streak. The
 * positive and negative buttons each hand the streak and cost to their own click listener.
 */
package com.brinetia.brinetia.view.activity.dailyPlay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayProgress
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import unnamed.DailyPlayFormatter
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.bonus.ProgressUpdateListener
import unnamed.StartAnimationRunnable
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.DailyPlayProgressDrawable
import unnamed.BuyBackDismissClickListener
import unnamed.ViewClickListener

@Keep
class DailyPlayBuyBackActivity: FullscreenDialogActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.fullScreen(this, R.attr.colorBackgroundDialogActivity)

        val intent = this.intent
        // A missing streak or cost reads as 0.
        val previousStreak = intent.getIntExtra("previous_streak", INITIAL_VALUE)
        val buybackCost = intent.getIntExtra("buyback_cost", INITIAL_VALUE)
        // The intent must carry the badge: this non-null cast throws if the extra is absent or of
        // another type.
        val dailyPlayBadge = intent.getSerializableExtra("dailyPlayBadge") as DailyPlayBadge

        setContentView(R.layout.dialog_daily_play_buyback)

        val brokenStreak = findViewById<TextView>(R.id.daily_play_buyback_broke)
        val buyBackRequest = findViewById<TextView>(R.id.daily_play_buyback_fix)

        brokenStreak.text = SpannableTextUtils.replaceDefaultPlaceholder(
            getString(R.string.daily_play_buyback_broken), previousStreak.toString()
        )

        // The cost is filled into the placeholder first, and the unit icon is inserted into that
        // text with 14 and 15.4 dp sizes.
        buyBackRequest.text = SpannableTextUtils.insertDrawable(
            SpannableTextUtils.replaceDefaultPlaceholder(
                getString(R.string.daily_play_buyback_fix), buybackCost.toString()
            ), this.createDrawable(R.drawable.icon_units),
            ScreenUtils.getPixels(this, 14), ScreenUtils.getPixels(this, 15.4f)
        )

        // progress circle
        val dailyPlayImg = findViewById<ImageView>(R.id.daily_play_buyback_progress)
        val diameter = ScreenUtils.getPixels(this, 80)
        val strokeWidth = ScreenUtils.getPixels(this, 18)
        // An 80 dp ring with an 18 dp stroke. Its animator is configured before the update
        // listener is attached below.
        val drawable = DailyPlayProgressDrawable(this, diameter, strokeWidth).apply {
            configureAnimator()
            backgroundHidden = true
            // set drawable
            startAngle = 45f
            sweepAngle = 346f
            rounded = true
            glowRadius = 1.5
            drawGlow = true
            // progress animation
            animator.addUpdateListener { animation ->
                // The label counts the goal time down as the ring empties.
                val value = animation.animatedValue as Float
                progress = value
                // The label is the goal time scaled by the animated value and truncated to a Long,
                // so at value 0.5 it shows half the goal time.
                setText(DailyPlayFormatter.format((dailyPlayBadge.goalTimePlayed * value).toLong()),
                    this@DailyPlayBuyBackActivity.getAttrColor(R.attr.dailyPlayActiveNumbers),
                    ScreenUtils.getPixels(this@DailyPlayBuyBackActivity, 44))
                dailyPlayImg.invalidateDrawable(this)
            }
            // The animation runs from 1 down to 0. Progress and text are set to the full value so
            // the ring appears full with the whole goal time before it starts.
            setProgressStart(1f)
            setProgressEnd(0f)
            progress = 1f
            val goalTimePlayed = DailyPlayFormatter.format(dailyPlayBadge.goalTimePlayed)
            val color = this@DailyPlayBuyBackActivity.getAttrColor(R.attr.dailyPlayActiveNumbers)
            val textSize = ScreenUtils.getPixels(this@DailyPlayBuyBackActivity, 44)
            setText(goalTimePlayed, color, textSize)
        }
        dailyPlayImg.setImageDrawable(drawable)
        // The start is posted to the main looper and runs one second after onCreate.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(StartAnimationRunnable(drawable, 0), 1_000)

        // calendar
        val calendarContainer = findViewById<DailyPlayProgress>(R.id.daily_play_buyback_calendar)
        val childCount = calendarContainer.childCount
        for (i in 0 until childCount) {
            val childView = calendarContainer.getChildAt(i)
            // Day numbers begin at the start of the streak's seven-day block. For previousStreak
            // 10 the base is 10 / 7 * 7 = 7, so children 0 to 6 stand for days 7 to 13. Days 7 to
            // 10 count as active, day 10 gets the missed icon, and days 11 to 13 are drawn as
            // inactive.
            val day = i + (previousStreak / 7 * 7)
            val isActiveDay = previousStreak >= day
            // The reward is read for every child but is used only in the inactive branch.
            val rewardForDay = dailyPlayBadge.getReward(day)

            // An inactive day gets a 45 by 40 dp status image padded 4 dp at the left and top. It
            // holds a 15 dp ring with a 5 dp stroke and zero sweep, showing the day's reward and
            // the day label.
            if (!isActiveDay) {
                val dayImage = childView.findViewById<ImageView>(R.id.daily_play_status)
                val params = dayImage.layoutParams
                params.height = ScreenUtils.getPixels(this, 40)
                params.width = ScreenUtils.getPixels(this, 45)
                dayImage.layoutParams = params
                dayImage.setPadding(ScreenUtils.getPixels(this, 4), ScreenUtils.getPixels(this, 4), 0, 0)
                val incompleteDrawable = DailyPlayProgressDrawable(
                    this, ScreenUtils.getPixels(this, 15), ScreenUtils.getPixels(this, 5)).apply {
                    backgroundCustomColor = this@DailyPlayBuyBackActivity.getAttrColor(R.attr.colorDropdown)
                    startAngle = 0f
                    sweepAngle = 0f
                    val numberColor = this@DailyPlayBuyBackActivity.getAttrColor(R.attr.dailyPlayActiveNumbers)
                    val numberTextSize = ScreenUtils.getPixels(this@DailyPlayBuyBackActivity, 8).toFloat()
                    val isDaily = dailyPlayBadge.economyType == "daily"
                    // The reward number is styled as daily only when the badge's economy type is
                    // "daily".
                    calendarNumber(numberColor, numberTextSize, rewardForDay, isDaily)
                    textPaint.color = numberColor
                    textPaint.textSize = numberSize
                    // Labels are one-based, so day 7 shows "8".
                    val numberToString = (day + 1).toString()
                    // The label is highlighted only for the badge's current streak day while the
                    // badge is not completed; other days use the inactive color.
                    val dayNumberColorAttr = if (dailyPlayBadge.currentStreak == day && !dailyPlayBadge.isCompleted)
                        R.attr.dailyPlayHighlightNumbers else R.attr.dailyPlayInactive
                    val textColor = this@DailyPlayBuyBackActivity.getAttrColor(dayNumberColorAttr)
                    val textSize = ScreenUtils.getPixels(this@DailyPlayBuyBackActivity, 12)
                    setText(numberToString, textColor, textSize)
                }
                dayImage.setImageDrawable(incompleteDrawable)
                incompleteDrawable.setProgressEnd(0f)
            } else if (previousStreak == day) {
                val showDrawable = this.createDrawable(R.drawable.icon_daily_play_streak_missed)
                val image = childView.findViewById<ImageView>(R.id.daily_play_status)
                image.setImageDrawable(showDrawable)
            }
            // On the first and last children, the strikethrough gets width 0 and is pinned to that
            // child's guide. This lets the line start or end at the guide instead of spanning the
            // whole cell.
            if (i == 0) {
                val childStrike = childView.findViewById<View>(R.id.daily_play_strikethrough)
                childStrike?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // constrain the strikethrough to the calendar guide of the first item
                        startToStart = childView.findViewById<Guideline>(R.id.calendar_guide).id
                        width = 0
                        it.layoutParams = this
                    }
                }
            } else if (i == calendarContainer.childCount - 1) {
                val childStrike = childView.findViewById<View>(R.id.daily_play_strikethrough)
                childStrike?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // constrain the strikethrough to the calendar guide of the last item
                        endToEnd = childView.findViewById<Guideline>(R.id.calendar_guide).id
                        width = 0
                        it.layoutParams = this
                    }
                }
            }
        }

        // positive button
        val positiveText = findViewById<PressableButton>(R.id.daily_play_buyback_positive)
        // The button text gets the cost in its placeholder and the button-sized unit icon at 13.06
        // and 15 dp.
        val positiveTextString = SpannableTextUtils.insertDrawable(
            SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.daily_play_buyback_positive), buybackCost.toString()),
            this.createDrawable(R.drawable.icon_units_button),
            ScreenUtils.getPixels(this, 13.06f),
            ScreenUtils.getPixels(this, 15f)
        )
        positiveText.setMainCharSequence(positiveTextString)
        // The positive listener is wrapped in ViewClickListener; both buttons receive the previous
        // streak, the cost and this activity.
        positiveText.setOnClickListener(ViewClickListener(BuyBackClickListener(previousStreak, buybackCost, this)))

        // negative button
        val negativeText = findViewById<TextView>(R.id.daily_play_buyback_negative_text)
        negativeText.setOnClickListener(BuyBackDismissClickListener(previousStreak, buybackCost, this))
    }
}
