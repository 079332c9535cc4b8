/*
 * Shows a birthday picker dialog made of three snapping vertical lists for day, month and year,
 * and reports the chosen date to the host activity through DatePickerListener. onCreateDialog
 * inflates the view and calls initLayout, which puts a blank row at each end of every list:
 * position p shows day p, month index p-1, and year (current year - 100 + p - 1). The selected row
 * in each column is the one whose center is nearest the month column's vertical middle. Scrolling
 * the month or year column triggers a debounced refreshAdapters that trims days and months in the
 * youngest allowed year. The OK button runs confirmDate, which checks the same limits before
 * calling setDate.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brinetia.common.recycler.adapter.signUp.DateAdapter
import com.brinetia.common.util.localization.Localization
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.view.interfaces.DatePickerListener
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.abs

class DatePickerDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateDialog, so initLayout, onStart and the attribute color lookups must run
     * after it.
     */
    private lateinit var context: Activity
    private lateinit var root: View
    /**
     * Null when the host activity does not implement DatePickerListener; OK and Cancel then close
     * the dialog without reporting anything.
     */
    private var listener: DatePickerListener? = null

    private lateinit var dayRecycler: RecyclerView
    private lateinit var monthRecycler: RecyclerView
    private lateinit var yearRecycler: RecyclerView

    private lateinit var dayAdapter: DateAdapter
    private lateinit var monthAdapter: DateAdapter

    private lateinit var dayManager: LinearLayoutManager
    private lateinit var monthManager: LinearLayoutManager
    private lateinit var yearManager: LinearLayoutManager

    private lateinit var myMonths: List<String>

    /**
     * Scroll targets applied in onResume while initialLayout is true. Each is the list position
     * one row above the value meant for the middle row. The defaults center day 14, July and the
     * year 23 before the current one: year position 77 at the top puts position 78 in the middle,
     * which is current - 100 + 78 - 1.
     */
    private var initialDate = 13
    private var initialMonth = 6
    private var initialYear = 77
    private var initialLayout = true

    private fun confirmDate() {
        // Every list starts with a blank row, so month position 1 is January and month becomes
        // 0-based. Year position p maps to current year - 100 + p - 1, and day position p is day p
        // directly.
        var month = getCenteredPosition(monthManager) - 1
        val year = getCenteredPosition(yearManager) - 1 + Calendar.getInstance().get(Calendar.YEAR) - 100
        val day = getCenteredPosition(dayManager)

        // Listed years end at current year minus minimumAge, so for any listed year age is at
        // least minimumAge; the else branch covers the youngest listed year.
        val age =  Calendar.getInstance().get(Calendar.YEAR) - year

        val correctDate = if(age > minimumAge) {
            val maxDays = daysInMonth(month, year)
            day <= maxDays
        }
        else {
            // lastCorrectMonth is the current month counted from 1. For example, with MONTH 3
            // (April) and DAY_OF_MONTH 10 it is 4. A March pick (index 2) gets the full 31 days,
            // an April pick at most 10, and a May pick fails the final month check.
            val lastCorrectMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1)
            val maxDays = when {
                month < Calendar.getInstance().get(Calendar.MONTH) -> {
                    daysInMonth(month, year)
                }
                // This tests the current month, not the picked one: while it is February, the
                // limit is today's day capped at 28.
                lastCorrectMonth == 2 -> {
                    if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    }
                    else {
                        28
                    }
                }
                else -> {
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                }
            }
            day <= maxDays && month < lastCorrectMonth
        }

        // An invalid pick sends nothing, and the dialog still closes because the positive button
        // dismisses it.
        if(correctDate) {
            listener?.setDate(day, month, year)
        }
    }

    /**
     * month is 0-based like Calendar.MONTH. February follows the Gregorian leap rule, so 2000
     * gives 29 and 1900 gives 28.
     */
    private fun daysInMonth(month: Int, year: Int) : Int {
        return when(month) {
            0, 2, 4, 6, 7, 9, 11 -> 31
            1 -> {
                if((year % 400 == 0) || ((year % 100 != 0) && (year % 4 == 0)))  29
                else 28
            }
            else -> 30
        }
    }

    /**
     * Screen y of the month column's vertical middle; getCenteredPosition measures the day and
     * year columns against this same line.
     */
    private fun getCenterY() : Int {
        val loc = IntArray(2)
        monthRecycler.getLocationOnScreen(loc)
        return loc[1] + (monthRecycler.height / 2)
    }

    /**
     * Picks the fully visible row whose center lies nearest getCenterY, skipping rows with no
     * laid-out view. bestPosition starts at firstVisible, so that value is returned when no row
     * gets measured, for example when middle_box is absent from root. A null manager gives -1.
     */
    private fun getCenteredPosition(scrollManager: LinearLayoutManager?): Int {
        if(scrollManager == null) return -1

        val firstVisible = scrollManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = scrollManager.findLastCompletelyVisibleItemPosition()

        var bestPosition = firstVisible
        // Sentinel far above any on-screen pixel distance, so the first measured row replaces it.
        var minDistance = 1000000

        for(pos in firstVisible..lastVisible) {
            val child = scrollManager.findViewByPosition(pos) ?: continue

            val middleBox:View? = root.findViewById(R.id.middle_box)

            if(middleBox != null) {
                val location = IntArray(2)
                child.getLocationOnScreen(location)

                val itemCenterY = location[1] + child.height / 2

                val distance = abs(itemCenterY - getCenterY())

                if(distance < minDistance) {
                    minDistance = distance
                    bestPosition = pos
                }
            }
        }

        return bestPosition
    }

    private fun initLayout() {

        myMonths = listOf(getString(R.string.jan),
                          getString(R.string.feb),
                          getString(R.string.mar),
                          getString(R.string.apr),
                          getString(R.string.may),
                          getString(R.string.jun),
                          getString(R.string.jul),
                          getString(R.string.aug),
                          getString(R.string.sep),
                          getString(R.string.oct),
                          getString(R.string.nov),
                          getString(R.string.dec)
                         )

        // minimumAge lives in the companion, so this value is shared by every instance; it also
        // sets the last year listed below.
        minimumAge = if(Localization.isKoreanSignup()) {
            14
        } else 18

        dayRecycler = root.findViewById(R.id.day_scroll)
        dayManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dayRecycler.layoutManager = dayManager

        // The blank first and last rows let the first and last real values snap into the middle.
        // With them, position i holds day i, giving 33 rows in all.
        val days = MutableList(1) { "" }
        for(i in 1..31) {
            days.add(i.toString())
        }
        days.add("")

        val textColor = getAttrColor(context, R.attr.altDialogText)
        dayAdapter = DateAdapter(days, textColor)
        dayRecycler.adapter = dayAdapter

        val daySnapHelper: SnapHelper = LinearSnapHelper()
        daySnapHelper.attachToRecyclerView(dayRecycler)

        monthRecycler = root.findViewById(R.id.month_scroll)
        monthManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        monthRecycler.layoutManager = monthManager


        // Fourteen rows; position m+1 holds month index m.
        val months = MutableList(1) { "" }
        for (i in 0 until 12) {
            months.add(myMonths[i])
        }
        months.add("")

        val monthTextColor = getAttrColor(context, R.attr.altDialogText)
        monthAdapter = DateAdapter(months, monthTextColor)
        monthRecycler.adapter = monthAdapter

        val monthSnapHelper: SnapHelper = LinearSnapHelper()
        monthSnapHelper.attachToRecyclerView(monthRecycler)

        yearRecycler = root.findViewById(R.id.year_scroll)
        yearManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        yearRecycler.layoutManager = yearManager

        // Years run from current - 100 to current - minimumAge, which is 83 values when minimumAge
        // is 18. Only the last of them makes refreshAdapters and confirmDate restrict month and
        // day.
        val years = MutableList(1) { "" }
        val firstYear = Calendar.getInstance().get(Calendar.YEAR) - 100
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - minimumAge

        for (i in firstYear..lastYear) {
            years.add(i.toString())
        }
        years.add("")

        val yearTextColor = getAttrColor(context, R.attr.altDialogText)
        val yearAdapter = DateAdapter(years, yearTextColor)
        yearRecycler.adapter = yearAdapter

        val yearSnapHelper: SnapHelper = LinearSnapHelper()
        yearSnapHelper.attachToRecyclerView(yearRecycler)

        // One handler serves both listeners, so removeCallbacksAndMessages cancels a refresh
        // queued by either column. refreshAdapters therefore runs once, 100 ms after the last
        // scroll event from month or year. Scrolling the day column does not trigger it.
        val handler = Handler(Looper.getMainLooper())

        monthRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    refreshAdapters()
                }, 100)
            }
        })

        yearRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    refreshAdapters()
                }, 100)
            }
        })
    }

    // Limits the selectable days and months so that the picked date respects the minimum age
    private fun refreshAdapters() {
        // Same position-to-value mapping as confirmDate.
        val month = getCenteredPosition(monthManager) - 1
        val year = getCenteredPosition(yearManager) - 1 + Calendar.getInstance().get(Calendar.YEAR) - 100

        val age =  Calendar.getInstance().get(Calendar.YEAR) - year
        var maxMonth = 12

        // For older years maxMonth stays 12 and maxDays follows the month, which restores the full
        // lists after the user scrolls away from the youngest year.
        val maxDays = if(age > minimumAge) {
            daysInMonth(month, year)
        } else {
            // Count of allowed months, January through the current one; MONTH 3 (April) gives 4.
            maxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            val lastDay = when {
                month < Calendar.getInstance().get(Calendar.MONTH) -> {
                    daysInMonth(month, year)
                }
                (Calendar.getInstance().get(Calendar.MONTH) + 1) == 2 -> {
                    if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    }
                    else {
                        28
                    }
                }
                else -> {
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                }
            }
            lastDay
        }

        // getNumbers() minus the two blank rows is treated as the count of values now listed. When
        // both counts already match, nothing is replaced, so repeated scroll events do not rebuild
        // the lists.
        if(maxDays == dayAdapter.getNumbers() - 2 && maxMonth == monthAdapter.getNumbers() -2) {
            return
        }

        if(maxDays != dayAdapter.getNumbers() -2) {
            val days = MutableList(1) { "" }
            for (i in 1..maxDays) {
                days.add(i.toString())
            }
            days.add("")

            // Rebuilt with the same blank padding, so positions keep mapping to day numbers.
            dayAdapter.replaceAdapter(days)
        }

        if(maxMonth != monthAdapter.getNumbers() - 2) {
            val months = MutableList(1) { "" }
            for (i in 0 until maxMonth) {
                months.add(myMonths[i])
            }
            months.add("")
            monthAdapter.replaceAdapter(months)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Check if the hosting activity implements the interface
        listener = if (context is DatePickerListener) {
            context
        } else {
            Log.e("DatePicker", "onAttach: Activity does not implement DatePickerListener interface")
            null
        }
    }
    /**
     * DialogFragment calls this on back press or an outside touch, and the Cancel button also
     * calls it directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.cancelDate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context and root must be set before initLayout, which reads both to find the lists and
        // resolve colors.
        context = activity as Activity
        val builder = AlertDialog.Builder(context, R.style.LightDialogStyle)

        val fragment = this

        builder
            .setTitle(getString(R.string.input_birthday_description))
            .setPositiveButton(getString(R.string.ok_button)) { _, _  ->
                fragment.confirmDate()
            }
            .setNegativeButton(getString(R.string.cancel_button)) { dialog, _ ->
                fragment.onCancel(dialog)
            }

        val inflater = context.layoutInflater
        // Inflated without a parent because the AlertDialog places it through setView.
        root = inflater.inflate(R.layout.dialog_birthday, null)

        builder.setView(root)

        initLayout()

        val dialog = builder.create()
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Scrolls only once per setInitialDate, so a later resume keeps the user's current scroll
        // positions. Each position is the row above the initial value; at offset 0 it sits at the
        // top and the value in the middle row.
        if(initialLayout) {
            initialLayout = false
            dayManager.scrollToPositionWithOffset(initialDate, 0)
            monthManager.scrollToPositionWithOffset(initialMonth, 0)
            yearManager.scrollToPositionWithOffset(initialYear, 0)
        }
    }

    override fun onStart() {
        super.onStart()

        // Get the Dialog instance
        val dialog = getDialog() as AlertDialog?

        // Access the positive button and set its text color
        val positiveButton: Button? = dialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        // This runs after super.onStart(), which shows the dialog. AlertDialog creates its buttons
        // on show, so getButton would return null any earlier.
        if (positiveButton != null) {
            positiveButton.setTextColor(getAttrColor(context, R.attr.colorAccent))
        }
    }

    /**
     * Call before the dialog resumes. It stores list positions one row above the wanted values so
     * that each value lands in the middle row; day is 1-based and month 0-based. For example, day
     * 14, month 6 and year current - 23 give 13, 6 and 77, the defaults.
     */
    fun setInitialDate(day: Int, month: Int, year: Int) {
        initialDate = day - 1
        initialMonth = month
        initialYear = year - Calendar.getInstance().get(Calendar.YEAR) + 100
        initialLayout = true
    }

    companion object {

        private var minimumAge = 13

        /**
         * Both null counts as equal and a single null as different. Otherwise the integer d, m and
         * y values decide, and a missing or non-integer key makes the result false.
         */
        fun isSameDate(date1: JSONObject?, date2: JSONObject?): Boolean {
            if(date1 == null || date2 == null) return date1 == date2
            try {

                val day1 = date1.getInt("d")
                val month1 = date1.getInt("m")
                val year1 = date1.getInt("y")
                val day2 = date2.getInt("d")
                val month2 = date2.getInt("m")
                val year2 = date2.getInt("y")

                if(day1 == day2 && month1 == month2 && year1 == year2) return true
            }
            catch (e: JSONException) {
                return false
            }

            return false
        }

        /**
         * month is 0-based. Japanese and Korean put the year first, followed by the month name,
         * the day and their year and day markers, with no spaces. Every other language gets day, a
         * space, the month name, a comma and the year; day 14 and month 6 give "14 " plus the jul
         * string plus ", " plus the year.
         */
        fun getTranslatedDate(context: Context, day: Int, month: Int, year: Int) : String {
            return when(Translator.language) {
                "ja" -> {
                    year.toString() + "年"+ context.getString(getMonthStringRes(month))+ day+"日"
                }
                "ko" -> {
                    year.toString() + "년"+ context.getString(getMonthStringRes(month))+ day+"일"
                }
                else -> {
                    day.toString() + " "+ context.getString(getMonthStringRes(month))+", "+year
                }
            }
        }

        /**
         * Returns an empty string when any of d, m or y is missing or not an int, instead of
         * formatting partial values.
         */
        fun getTranslatedDate(context: Context, date:JSONObject) : String {
            var day = 0
            var month = 0
            var year = 0

            try {
                day = date.getInt("d")
                month = date.getInt("m")
                year  = date.getInt("y")
            }
            catch (e: JSONException) {
                return ""
            }

            return getTranslatedDate(context, day, month, year)
        }

        /**
         * Maps a 0-based month to its name resource; out-of-range values are logged and shown as
         * January.
         */
        @StringRes
        private fun getMonthStringRes(month:Int) : Int {
            return when(month) {
                0   -> R.string.jan
                1   -> R.string.feb
                2   -> R.string.mar
                3   -> R.string.apr
                4   -> R.string.may
                5   -> R.string.jun
                6   -> R.string.jul
                7   -> R.string.aug
                8   -> R.string.sep
                9   -> R.string.oct
                10  -> R.string.nov
                11  -> R.string.dec
                else -> {
                    Log.d("setDate", "dateToStringId: Tried to set impossible month")
                    R.string.jan
                }
            }
        }
    }
}

/**
 * File-level wrapper around the Context.getAttrColor extension. The class calls it as
 * getAttrColor(context, attr) for the altDialogText and colorAccent theme colors.
 */
private fun getAttrColor(context: Context, id: Int) = context.getAttrColor(id)
