/*
 * Shows one badge's details from intent extras: its name, tier, reward, description and image,
 * plus a progress section whose form depends on the badge's state and type. onCreate reads the
 * serialized Badge and assigns the lateinit view fields. It then shows a tick for owned badges.
 * Other badges go to showDefaultProgress/bindProgressText or to the time-condition branch. That
 * branch may start a BadgeCountdownTimer, kept in countdownTimer so onDestroy can cancel it.
 * Multi-day badges also get a grid of per-day cells built with createProgressDayIcon, and a
 * buy/reset panel when days are broken. The bind methods read the badge and the view fields, so
 * they may only run after onCreate has assigned them.
 */
package com.brinetia.brinetia.view.activity.badge

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import java.text.NumberFormat
import java.util.Calendar
import com.brinetia.brinetia.model.models.badge.Badge
import unnamed.BadgeCountdownTimer
import com.brinetia.brinetia.model.models.badge.InAppEventBadge
import com.brinetia.brinetia.component.drawable.progressBar.ProgressRingWithText
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.badge.TimeBadge
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.model.models.badge.TimeStageBadge
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge

/**
 * Divides the day's progress for the given day by 60000, the number of milliseconds in a minute;
 * with an integral value, 150000 gives 2, because the remainder is dropped.
 */
private fun TimeConditionBadge.minutesForDay(day: Int) = getSingleDayProgress(day) / 60000
/**
 * Builds a ProgressRingWithText and fills in the hint-text and badge-accent attributes itself, so
 * callers only pass the size, the label and the colour values.
 */
private fun DayProgressDrawable(context: android.content.Context, radius: Float, stroke: Float, dayOfWeek: String, accent: Int, dayTextSize: Int) =
    ProgressRingWithText(context, R.attr.colorHintText, R.attr.badgeAccent, radius, stroke, dayOfWeek, accent, dayTextSize)

@Keep
class BadgeDetails : BaseActivity() {

    // The view fields are assigned in onCreate before any bind method runs; the bind methods and
    // showDefaultProgress read them without checks.
    lateinit var unitMeasurement: TextView
    lateinit var progressValue: TextView
    lateinit var progressBar: ProgressBar
    lateinit var subProgressValue: TextView
    lateinit var subProgressUnit: TextView
    lateinit var warning: ImageView
    lateinit var warningText: TextView
    // Only assigned when the "badge" extra is a Badge; if it is missing, onCreate returns early
    // and this stays uninitialized.
    lateinit var badge: Badge
    // Set only by the grid sizing in the multi-day branch and read right after it by the row and
    // cell loops.
    var columnCount = 0
    var rowCount = 0

    // Non-null only while a not-yet-started time-condition badge is counting down; the multi-day
    // branch checks it for null to decide whether to overwrite the sub-progress text.
    var countdownTimer: BadgeCountdownTimer? = null

    // The close button also calls this, so both ways out use the slide-to-bottom exit animation
    // while the screen below stays still.
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    // Cancels any running countdown so it stops updating views of a destroyed activity, then
    // clears the field.
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.apply {
            cancel()
            countdownTimer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so the dark status bar is already in place when the layout
        // first draws.
        ScreenUtils.setDarkStatusBar(this)

        setContentView(R.layout.activity_badge_details)

        // The badge comes from a serializable extra, and progressStatus and progressGoal come from
        // separate JSON string extras that replace the badge's own values.
        intent.getSerializableExtra("badge")?.let {
            // A missing or non-Badge extra ends onCreate right here. The layout is set but no view
            // is bound, and the badge field stays uninitialized.
            if(it is Badge) badge = it else return
            badge.progressStatus = JsonUtils.parseJsonObject(intent.getStringExtra("progressStatus"))
            badge.progressGoal = JsonUtils.parseJsonObject(intent.getStringExtra("progressGoal"))
        } ?: return

        // The close control reuses onBackPressed so it gets the same exit animation.
        findViewById<TextView>(R.id.close_x).setOnClickListener {
            onBackPressed()
        }

        val badgeImageView =  findViewById<ImageView>(R.id.badge_image)
        progressBar = findViewById(R.id.progress_xp)
        val badgeNameView = findViewById<TextView>(R.id.badge_name)
        progressValue = findViewById(R.id.progress_value)
        unitMeasurement = findViewById(R.id.unit_measurement)
        val badgeDescription = findViewById<TextView>(R.id.badge_description)
        val rewardValue = findViewById<TextView>(R.id.reward_value)
        val rewardUnits = findViewById<View>(R.id.reward_units)
        subProgressValue = findViewById(R.id.sub_progress_progress)
        subProgressUnit = findViewById(R.id.sub_progress_units)
        warning = findViewById(R.id.warning)
        warningText = findViewById(R.id.warning_text)
        val ownedTick = findViewById<ImageView>(R.id.owned_tick)

        badgeNameView.text = badge.badgeName
        val badgeTier = badge.badgeTier

        val badgeTierView = findViewById<TextView>(R.id.badge_tier)
        // Tiers 0 to 3 map to easy, normal, heroic and legendary; any other value falls back to
        // normal.
        when(badgeTier) {
            1 -> badgeTierView.setText(R.string.tier_normal)
            2 -> badgeTierView.setText(R.string.tier_heroic)
            3 -> badgeTierView.setText(R.string.tier_legendary)
            0 -> badgeTierView.setText(R.string.tier_easy)
            else -> badgeTierView.setText(R.string.tier_normal)
        }

        // A reward of 50, for example, shows as "+50".
        rewardValue.text = "+${badge.reward}"

        // The first matching case wins. A VIP in-app event badge gets its localized currency
        // description, a time-condition badge with an active time condition gets its full
        // localized description, and any other badge uses fullDescription. The chosen text then
        // goes through StringInterpolator.
        badgeDescription.text = StringInterpolator.interpolateString(this, badge.let {
            when {
                it is InAppEventBadge && it.isVIPBadge -> it.localizeCurrencyDescription(true)
                it is TimeConditionBadge && it.hasTimeCondition() -> it.localizeFullDesc()
                else -> it.fullDescription
            }
        })

        val badgeImageURL = badge.badgeImageURL

        ImageLoader.load(badgeImageView, badgeImageURL, null)

        // line3 starts hidden and is only made visible again at the end of the multi-day branch.
        findViewById<View>(R.id.line3).visibility = View.GONE
        // Badge state 2: already owned
        if (badge.badgeState == 2) {
            rewardValue.visibility = View.GONE
            rewardUnits.visibility = View.GONE
            progressBar.visibility = View.GONE
            progressValue.visibility = View.GONE
            unitMeasurement.visibility = View.GONE
            subProgressValue.visibility = View.GONE
            subProgressUnit.visibility = View.GONE
            warning.visibility = View.GONE
            warningText.visibility = View.GONE
            ownedTick.visibility = View.VISIBLE
        } else {
            // Types 0, 1 and 3 all hide the warning and headline views and bind the progress text.
            // Type 4 hides every progress view. Type 2 uses the time-condition layout. Any other
            // type changes nothing, so the layout defaults stay.
            when (badge.badgeType) {
                0 -> showDefaultProgress()
                1 -> showDefaultProgress()
                4 -> {
                    progressValue.visibility = View.GONE
                    unitMeasurement.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    subProgressValue.visibility = View.GONE
                    subProgressUnit.visibility = View.GONE
                    warning.visibility = View.GONE
                    warningText.visibility = View.GONE
                }
                2 -> {
                    (badge as TimeConditionBadge).let {
                        // The fraction is scaled to 0–100 and floored; 0.456 gives 45.
                        progressBar.progress = Math.floor(it.percentageComplete * 100.0).toInt()
                        val timeUntilStart = it.timeUntilActive
                        // A badge that has not started yet shows a countdown instead of its progress
                        if (timeUntilStart != -1L && it.badgeState == 0) {
                            subProgressValue.setText(R.string.begins_in)
                            subProgressValue.setTextColor(this@BadgeDetails.getAttrColor(R.attr.colorHintText))
                            // This local shadows the subProgressUnit field but refers to the same
                            // view.
                            val subProgressUnit = findViewById<TextView>(R.id.sub_progress_units)
                            subProgressUnit.setTextColor(this@BadgeDetails.getAttrColor(R.attr.badgeAccent))
                            // The timer gets the remaining time, this activity, the units view to
                            // update and the badge. Storing it lets onDestroy cancel it and lets
                            // the multi-day branch tell that a countdown owns the sub-progress
                            // text.
                            countdownTimer = BadgeCountdownTimer(timeUntilStart, this@BadgeDetails, subProgressUnit, it).apply {
                                start()
                            }
                        } else {
                            // Without a countdown, the sub-progress shows overall minutes done
                            // against the goal.
                            bindTimeProgress(it)
                        }

                        if (it.isMulti) {
                            (badge as TimeConditionBadge).let {
                                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The
                                // same value is passed to getSpecificDayLabel and minutesForDay.
                                val dayOfWeek = it.getSpecificDayLabel(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                                warning.visibility = View.VISIBLE
                                warningText.visibility = View.VISIBLE
                                // Today's progress in whole minutes, shown as the sub-progress
                                // value when no countdown runs.
                                val progressGoal: String =
                                    it.minutesForDay(
                                        Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                                    ).toString()
                                // For daily badges without a countdown this overwrites the
                                // sub-progress text set by bindTimeProgress, showing today's
                                // minutes against the daily goal instead.
                                if (countdownTimer == null) {
                                    subProgressValue.text = progressGoal
                                    // maxTime2 is divided by 60000 into whole minutes; 1800000
                                    // becomes " / 30 " in the minutes placeholder.
                                    val goalText = SpannableTextUtils.replaceDefaultPlaceholder(
                                        resources.getString(R.string.duration_minutes), " / ${it.maxTime2 / 60000} "
                                    )
                                    subProgressUnit.text = goalText
                                }

                                // The day headline is only shown once the badge is active; during
                                // a countdown progressValue keeps its earlier state.
                                if (it.timeUntilActive == -1L) {
                                    progressValue.visibility = View.VISIBLE
                                    // Labels longer than two characters are mapped to full day
                                    // names and the unit is hidden. Any unmatched long label
                                    // becomes empty_string. Shorter labels are shown as they are,
                                    // with the unit shown next to them.
                                    if (dayOfWeek.length > 2) {
                                        val dayResId = when (dayOfWeek) {
                                            "SUN" -> R.string.sunday
                                            "MON" -> R.string.monday
                                            "TUE" -> R.string.tuesday
                                            "WED" -> R.string.wednesday
                                            "THU" -> R.string.thursday
                                            "FRI" -> R.string.friday
                                            "SAT" -> R.string.saturday
                                            else -> R.string.empty_string
                                        }
                                        findViewById<View>(R.id.unit_measurement).visibility = View.GONE
                                        progressValue.setText(dayResId)
                                    } else {
                                        findViewById<View>(R.id.unit_measurement).visibility = View.VISIBLE
                                        progressValue.text = dayOfWeek
                                    }
                                }
                                // Per-day cells go into days_holder one row at a time, and the
                                // buy/reset panel, if any, is appended after the rows.
                                val daysHolder = findViewById<LinearLayout>(R.id.days_holder)
                                with (badge as TimeConditionBadge) {
                                    // goalDaysInRow decides both the grid size and how many cells
                                    // are drawn.
                                    val historySize = goalDaysInRow
                                    if(historySize > 28) {
                                        // Grid sizing: more than 28 entries use rows of 6, 7 to 28
                                        // use rows of 7, and fewer than 7 use a single row. For
                                        // example, 35 entries give 6 rows of 6 (the last holding 5),
                                        // 14 give 2 rows of 7, and 4 give 1 row of 4. Rows round
                                        // up, so every entry gets a cell.
                                        rowCount = (historySize + 5) / 6
                                        columnCount = 6
                                    }
                                    else if(historySize >= 7) {
                                        rowCount = (historySize + 6) / 7
                                        columnCount = 7
                                    }
                                    else {
                                        rowCount = 1
                                        // A count of 0 gives one row with no columns, so a single
                                        // empty row is added.
                                        columnCount = historySize
                                    }
                                }
                                // i is the running cell index across all rows. Both the broken-day
                                // path and the normal path advance it, so each index is drawn
                                // once.
                                var i = 0

                                for(j in 0 until rowCount) {
                                    val row = LinearLayout(this).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        gravity = Gravity.CENTER
                                        setPadding(0, ScreenUtils.getPixels(this@BadgeDetails, 17), 0, 0)
                                        orientation = LinearLayout.HORIZONTAL
                                    }

                                    // minOf trims the last row. With 35 entries and 6 columns, the
                                    // sixth row starts at i = 30 and draws min(6, 5) = 5 cells.
                                    for(k in 0 until minOf(columnCount, (badge as TimeConditionBadge).goalDaysInRow - i)) {
                                        // A broken day gets a warning icon sized and spaced like
                                        // the progress cells, and continue skips its label and
                                        // progress.
                                        if((badge as TimeConditionBadge).isSpecificDayBroken(i)) {
                                            row.addView(
                                                ImageView(this).apply {
                                                    layoutParams = LinearLayout.LayoutParams(
                                                        ScreenUtils.getPixels(this@BadgeDetails, 34f),
                                                        ScreenUtils.getPixels(this@BadgeDetails, 34f),
                                                    ).apply {
                                                        setMargins(ScreenUtils.getPixels(this@BadgeDetails, 15), 0, 0, 0)
                                                    }
                                                    setPadding(1, 1, 0, 0)
                                                    setImageDrawable(this@BadgeDetails.createDrawable(R.drawable.icon_badge_warning))
                                                }
                                            )
                                            i++
                                            continue
                                        }
                                        // Here the label lookup uses the cell index i, not a
                                        // Calendar weekday.
                                        val day = (badge as TimeConditionBadge).getSpecificDayLabel(i)
                                        // Long labels are turned into one-letter strings; labels
                                        // of two characters or fewer are used as they are.
                                        val dayOfWeekShort = when {
                                            day.length > 2 -> when (day) {
                                                "SUN" -> resources.getString(R.string.sunday_s)
                                                "MON" -> resources.getString(R.string.monday_m)
                                                "TUE" -> resources.getString(R.string.tuesday_t)
                                                "WED" -> resources.getString(R.string.wednesday_w)
                                                "THU" -> resources.getString(R.string.thursday_t)
                                                "FRI" -> resources.getString(R.string.friday_f)
                                                "SAT" -> resources.getString(R.string.saturday_s)
                                                else -> resources.getString(R.string.empty_string)
                                            }
                                            else ->  day
                                        }
                                        // Each day's percentage picks its cell. A value of 1.0 or
                                        // more gives a filled circle with the day letter; anything
                                        // lower, including 0, gives a progress ring filled to that
                                        // value.
                                        val progress = (badge as TimeConditionBadge).getSingleDayPercentage(i)

                                        when {
                                            progress >= 1.0f -> {
                                                row.addView(
                                                    BrinetiaBoldTextView(this).apply {
                                                        layoutParams = LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                                                        ).apply {
                                                            setMargins(ScreenUtils.getPixels(this@BadgeDetails, 15), 0, 0, 0)
                                                        }
                                                        gravity = Gravity.CENTER
                                                        setBackgroundResource(R.drawable.circle_purple)
                                                        setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
                                                        text = dayOfWeekShort
                                                    }
                                                )
                                            }
                                            progress == 0f -> {
                                                row.addView(
                                                    createProgressDayIcon(
                                                        progress = 0f,
                                                        dayOfWeek = dayOfWeekShort
                                                    )
                                                )
                                            }
                                            else -> {
                                                row.addView(
                                                    createProgressDayIcon(
                                                        progress = progress,
                                                        dayOfWeek = dayOfWeekShort
                                                    )
                                                )
                                            }
                                        }

                                        i++
                                    }

                                    daysHolder.addView(row)
                                }

                                // Broken days add a panel with buy and reset buttons under the
                                // grid.
                                val numberOfBrokenDays = it.numberOfBrokenDays()
                                if(numberOfBrokenDays > 0) {

                                    // Inflated with no parent, so the root's layout_* attributes
                                    // are not applied, and addView below gives it default layout
                                    // params.
                                    val buyOrResetProgress = LayoutInflater.from(this).inflate(R.layout.buy_or_reset_progress, null, false) as LinearLayout
                                    val buy = buyOrResetProgress.findViewById<ShrinkableBrinetiaButton>(R.id.buy)
                                    val reset = buyOrResetProgress.findViewById<ShrinkableBrinetiaButton>(R.id.reset)
                                    // The two placeholder values are the broken-day count and its
                                    // price at 15 per day; 3 broken days fill in "3" and "45".
                                    val buyDays = SpannableTextUtils.applySpans(
                                        this,
                                        this.resources.getString(R.string.buy_days),
                                        ArrayList<String>().apply {
                                            add(numberOfBrokenDays.toString())
                                            add((numberOfBrokenDays * 15).toString())
                                        },
                                        null,
                                        R.attr.colorPrimaryText,
                                        true
                                    )

                                    buy.text = buyDays
                                    buy.setOnClickListener {
                                        // The dialog body shows the same price, numberOfBrokenDays
                                        // * 15, formatted by NumberFormatter.
                                        val alertMessage = SpannableTextUtils.replaceDefaultPlaceholder(resources.getString(R.string.buy_reset_body), unnamed.NumberFormatter.formatNumber(numberOfBrokenDays * 15))
                                        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.buy_reset_title).setMessage(alertMessage).setPositiveButton(R.string.buy_button) { _, _ -> }
                                        alertDialog.setNegativeButton(R.string.cancel_button) { d, _ -> d.dismiss() }
                                        // Skipping the dialog while the activity is finishing
                                        // avoids showing a window on a closing activity.
                                        if (!isFinishing) alertDialog.create().show()
                                    }
                                    reset.setOnClickListener {
                                        // The snackbar is anchored to the view with id content.
                                        Snackbar.make(findViewById(R.id.content), R.string.reset_not_implemented, Snackbar.LENGTH_SHORT).show()
                                    }
                                    daysHolder.addView(buyOrResetProgress)
                                }

                                // Shows the divider that was hidden earlier, now that the day grid
                                // is present.
                                findViewById<View>(R.id.line3).visibility = View.VISIBLE
                            }
                        } else {
                            // A single-period time badge keeps only the bar and the sub-progress,
                            // which were bound above.
                            progressValue.visibility = View.GONE
                            unitMeasurement.visibility = View.GONE
                            warning.visibility = View.GONE
                            warningText.visibility = View.GONE
                        }
                    }
                }
                // Same steps as showDefaultProgress, written out inline.
                3 -> {
                    warning.visibility = View.GONE
                    warningText.visibility = View.GONE
                    progressValue.visibility = View.GONE
                    unitMeasurement.visibility = View.GONE
                    bindProgressText(badge)
                }
            }
        }
    }

    // Returns a ring cell with the same size, left margin and padding as the broken-day warning
    // icon, so every cell in a row lines up. The ring is drawn with the given progress and day
    // letter in the badge accent colour.
    fun createProgressDayIcon(progress: Float, dayOfWeek: String): ImageView {
        return ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ScreenUtils.getPixels(this@BadgeDetails, 34f),
                ScreenUtils.getPixels(this@BadgeDetails, 34f),
            ).apply {
                setMargins(ScreenUtils.getPixels(this@BadgeDetails, 15), 0, 0, 0)
            }

            setPadding(1, 1, 0, 0)
            setImageDrawable(
                DayProgressDrawable(
                    context = this@BadgeDetails,
                    radius = ScreenUtils.getPixels(this@BadgeDetails, 16f).toFloat(),
                    stroke = ScreenUtils.getPixels(this@BadgeDetails, 2f).toFloat(),
                    dayOfWeek = dayOfWeek,
                    accent = this@BadgeDetails.getAttrColor(R.attr.badgeAccent),
                    dayTextSize = ScreenUtils.getPixels(this@BadgeDetails, 14),
                ).apply {
                    // The ring's fill level comes from the day's progress value.
                    setFinalPercentage(progress)
                }
            )
        }
    }

    // Converts overall progress and goal from milliseconds to whole minutes. A progress of 1500000
    // and a goal of 3600000 show "25" and " / 60 " in the minutes format.
    fun bindTimeProgress(item: TimeConditionBadge) {
        // Integer division drops any partial minute when the value is integral, so 119999 ms shows
        // as 1.
        val minutesComplete = (item.getProgress() / 60000).toString()
        val minutesGoal = (item.getGoal() / 60000).toString()
        subProgressValue.text = minutesComplete
        val playTimeUnits = SpannableTextUtils.replaceDefaultPlaceholder(
            resources.getString(R.string.duration_minutes), " / $minutesGoal "
        )
        subProgressUnit.text = playTimeUnits
    }

    // Writes "done / goal units" into the sub-progress views and sets the bar. It starts from raw
    // progress and goal with the minutes label, then the first matching badge class changes units
    // or formatting. Any other class keeps the raw numbers with the minutes label.
    fun bindProgressText(item: Badge) {
        var units = resources.getString(R.string.duration_minutes)
        var complete = (item.getProgress()).toString()
        var goal = (item.getGoal()).toString()
        when(item) {
            is TimeStageBadge -> {
                // Stage badges keep the raw counts and only switch the label to stages.
                units = StringInterpolator.getString(this, R.string.stage)
            }
            is TimeBadge -> {
                units = resources.getString(R.string.duration_minutes)
                // Time badges convert milliseconds to whole minutes, the same way bindTimeProgress
                // does.
                complete = (item.getProgress() / 60000).toString()
                goal = (item.getGoal() / 60000).toString()
            }
            is InAppEventBadge -> {
                units = item.unitOfMeasurement
                // Uses the device's default locale, so 4.5 shows as "$4.50" in a US locale; the
                // unit text comes from the badge.
                val currencyInstance = NumberFormat.getCurrencyInstance()
                complete = currencyInstance.format(item.progressFloat)
                goal = currencyInstance.format(item.goalFloat)
            }
        }

        // The trailing space separates the value from the units text next to it.
        val completeText = complete.plus(" ")
        subProgressValue.text = completeText
        // The goal fills the units placeholder with a leading slash; a goal of 60 gives "/ 60 ".
        val unitsText = SpannableTextUtils.replaceDefaultPlaceholder(units, "/ $goal ")
        subProgressUnit.text = unitsText

        // Floors the completed fraction to a 0–100 value, the same way the type-2 branch does.
        progressBar.progress = Math.floor(item.percentageComplete * 100.0).toInt()
    }

    // Used for badge types 0 and 1. It needs the view fields and the badge already assigned in
    // onCreate.
    fun showDefaultProgress() {
        warning.visibility = View.GONE
        warningText.visibility = View.GONE
        progressValue.visibility = View.GONE
        unitMeasurement.visibility = View.GONE
        bindProgressText(badge)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
