/*
 * Implements a day/month/year picker made of three vertical RecyclerViews, where the snapped row
 * nearest the middle is read as the chosen value. Subclasses supply the wheels and must call
 * initLayout once their views exist; it builds padded lists, attaches snap helpers, installs
 * scroll listeners and scrolls to the initial date. Scrolling the month or year wheel debounces a
 * refresh that trims the day and month lists to what the centered year allows. onDateClick
 * re-checks the centered values before passing a zero-based month to the listener. The companion
 * formats a stored day, month and year as a localized string.
 */
package com.brinetia.common.view.dialog.signUp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.R
import com.brinetia.common.component.dialog.GenericDialog
import com.brinetia.common.component.scroll.recyclerView.SlowRecyclerView
import com.brinetia.common.recycler.adapter.signUp.DateAdapter
import com.brinetia.common.util.localization.Translator
import com.brinetia.common.view.interfaces.signUp.DatePickerListener
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.abs

/**
 * textColor is passed unchanged to each wheel's DateAdapter.
 */
abstract class DatePickerDialog(
    context: Context,
    @ColorInt val textColor: Int? = null
) : GenericDialog(context, "DATE_PICKER") {

    /** The minimum number of years before the current year that can be selected */
    open val minYearFromToday : Int = 0
    /** The maximum number of years before the current year that can be selected */
    open val maxYearFromToday : Int = 100
    /** The initial day */
    open var initialDay : Int = 13
    /** The initial month */
    open var initialMonth : Int = 6
    /** The initial year */
    open var initialYear : Int = 1990

    /**
     * These are set only in initLayout, so refreshAdapters, onDateClick and setDate throw if run
     * before it; the year adapter stays local because its list never changes.
     */
    private lateinit var dayAdapter : DateAdapter
    private lateinit var monthAdapter : DateAdapter
    private lateinit var dayManager : LinearLayoutManager
    private lateinit var monthManager : LinearLayoutManager
    private lateinit var yearManager : LinearLayoutManager

    /**
     * The scroll listeners clear the handler before calling this, so a refresh runs only once
     * scrolling has paused for 100 ms.
     */
    internal fun scheduleAdapterRefresh(handler: Handler) {
        handler.postDelayed({ refreshAdapters() }, 100)
    }

    /**
     * Works out how many days and months the wheels should hold for the centered month and year,
     * and replaces an adapter's list only when its count differs.
     */
    private fun refreshAdapters() {
        val monthPosition = findCenteredPosition(monthManager)
        val yearPosition = findCenteredPosition(yearManager)

        // Row 0 is blank, so year row p holds C - maxYearFromToday + p - 1, with C the current
        // year; with max 100, row 1 is C - 100. Month row 1 is January, so month is zero-based.
        val year = Calendar.getInstance().get(Calendar.YEAR) - maxYearFromToday + yearPosition - 1
        val month = monthPosition - 1

        val calendar = Calendar.getInstance()
        val days: Int
        val months: Int

        // Years further back than minYearFromToday allow all 12 months; the latest year allows
        // months only up to the current one, and in the current month days up to today's date,
        // capped at 28 when that month is February. If today is the 10th of the fifth month,
        // months is 5 and the fifth month gets 10 days.
        if (calendar.get(Calendar.YEAR) - year > minYearFromToday) {
            days = daysInMonth(month, year)
            months = 12
        } else {
            months = calendar.get(Calendar.MONTH) + 1
            if (month < calendar.get(Calendar.MONTH)) {
                days = daysInMonth(month, year)
            } else {
                days = when (calendar.get(Calendar.MONTH) + 1) {
                    2 -> if (calendar.get(Calendar.DATE) <= 28) calendar.get(Calendar.DATE) else 28
                    else -> calendar.get(Calendar.DATE)
                }
            }
        }

        // getNumbers minus 2 leaves out the two blank rows, so real value counts are compared.
        if (days == dayAdapter.getNumbers() - 2 && months == monthAdapter.getNumbers() - 2) {
            return
        }

        if (days != dayAdapter.getNumbers() - 2) {
            // Rebuilt lists keep a blank at each end, so a day's position still equals its number.
            val dayAdapterList = mutableListOf("")
            for (i in 1..days){ dayAdapterList.add("$i") }
            dayAdapterList.add("")
            dayAdapter.replaceAdapter(dayAdapterList)
        }

        if (months != monthAdapter.getNumbers() - 2) {
            val monthAdapterList = mutableListOf("")
            // Only the first months names are kept, so later months drop off the end of the wheel.
            for (i in 0 until months) { monthAdapterList.add(context.getString(shortMonthNames[i])) }
            monthAdapterList.add("")
            monthAdapter.replaceAdapter(monthAdapterList)
        }
    }

    /**
     * month is zero-based; February follows the Gregorian leap rule, so a year divisible by 100
     * but not 400 gets 28 and one divisible by 400 gets 29.
     */
    private fun daysInMonth(month : Int, year : Int) : Int {
        return when (month) {
            0, 2, 4, 6, 7, 9, 11 -> 31
            1 -> if (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) 29 else 28
            else -> 30
        }
    }

    /**
     * This is the screen Y of the month wheel's middle; findCenteredPosition measures the rows of
     * every wheel against this point.
     */
    private fun getMonthCenterY() : Int {
        val monthLocation = IntArray(2)
        monthRecycler.getLocationOnScreen(monthLocation)
        val monthHeight = monthRecycler.height
        return monthLocation[1] + monthHeight/2
    }

    /**
     * Picks the completely visible row whose middle is nearest that Y, keeping the earlier row on
     * ties; a null manager gives NO_POSITION.
     */
    private fun findCenteredPosition(layoutManager : LinearLayoutManager?): Int {
        if (layoutManager == null) return RecyclerView.NO_POSITION

        var bestItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        // The start value is larger than any on-screen pixel distance, so the first measured row
        // replaces it.
        var minDistance = 1000000

        for (i in bestItemPosition..last) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val distance = abs(location[1] + view.height/2 - getMonthCenterY())
                if (distance < minDistance) {
                    minDistance = distance
                    bestItemPosition = i
                }
            }
        }

        return bestItemPosition
    }

    /**
     * Reads dayRecycler, monthRecycler and yearRecycler, so it must run after the subclass has
     * assigned them; the managers and adapters it sets are needed by every later position lookup.
     */
    protected fun initLayout() {

        // set day
        dayManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            dayRecycler.layoutManager = this
        }
        dayRecycler.setEnableSmoothScroll(true)
        // With the blank entries at both ends, value rows start at position 1; the day wheel holds
        // all 31 days until the first refresh trims it.
        val dayList = mutableListOf("")
        for (i in 1..31) { dayList.add("$i") }
        dayList.add("")
        dayAdapter = DateAdapter(dayList, textColor)
        dayRecycler.adapter = dayAdapter
        LinearSnapHelper().attachToRecyclerView(dayRecycler)

        // set month
        monthManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            monthRecycler.layoutManager = this
        }
        monthRecycler.setEnableSmoothScroll(true)
        val monthList = mutableListOf(""
            , *shortMonthNames.map{ context.getString(it) }.toTypedArray()
            , ""
        )
        monthAdapter = DateAdapter(monthList, textColor)
        monthRecycler.adapter = monthAdapter
        LinearSnapHelper().attachToRecyclerView(monthRecycler)

        // set year
        yearManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            yearRecycler.layoutManager = this
        }
        yearRecycler.setEnableSmoothScroll(true)
        val yearList = mutableListOf("")
        // The range is inclusive and oldest first, from C - maxYearFromToday to C -
        // minYearFromToday.
        for (i in Calendar.getInstance().get(Calendar.YEAR) - maxYearFromToday..Calendar.getInstance().get(Calendar.YEAR) - minYearFromToday) {
            yearList.add("$i")
        }
        yearList.add("")
        val yearAdapter = DateAdapter(yearList, textColor)
        yearRecycler.adapter = yearAdapter
        LinearSnapHelper().attachToRecyclerView(yearRecycler)

        // Both scroll listeners share this one handler, so a scroll on either wheel cancels the
        // refresh still pending from the other.
        val handler = Handler(Looper.getMainLooper())

        // The day wheel gets no listener because the day and month counts depend only on the month
        // and year.
        monthRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                handler.removeCallbacksAndMessages(null)
                scheduleAdapterRefresh(handler)
            }
        })

        yearRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                handler.removeCallbacksAndMessages(null)
                scheduleAdapterRefresh(handler)
            }
        })

        // initialMonth is zero-based, like setDate's month.
        setDate(initialDay, initialMonth, initialYear)

    }

    /**
     * The day's position equals the day number, the month's position minus one is the zero-based
     * month, and the year uses the same mapping as refreshAdapters.
     */
    protected fun onDateClick(){

        val day = findCenteredPosition(dayManager)
        val month = findCenteredPosition(monthManager)
        val year = Calendar.getInstance().get(Calendar.YEAR) - maxYearFromToday + findCenteredPosition(yearManager) - 1
        val calendar = Calendar.getInstance()

        // These checks repeat refreshAdapters' limits because the lists are trimmed only 100 ms
        // after scrolling stops and may still be stale. For example, day 31 with February of a
        // non-leap year fails 31 <= 28 and nothing is sent, and a month after the current one in
        // the latest year falls to else and is rejected.
        val valid : Boolean = when {
            calendar.get(Calendar.YEAR) - year > minYearFromToday -> {
                day <= daysInMonth(month - 1, year)
            }
            month - 1 < calendar.get(Calendar.MONTH) -> {
                day <= daysInMonth(month - 1, year)
            }
            month - 1 == calendar.get(Calendar.MONTH) -> {
                when {
                    calendar.get(Calendar.MONTH) + 1 == 2 -> {
                        if (calendar.get(Calendar.DATE) <= 28) {
                            day <= calendar.get(Calendar.DATE)
                        } else {
                            day <= 28
                        }
                    }
                    else -> {
                        day <= calendar.get(Calendar.DATE)
                    }
                }
            }
            else -> false
        }

        when (valid) {
            // The listener receives a zero-based month.
            true -> listener?.setDate(day, month - 1, year)
            else -> {}
        }

    }

    /**
     * The month is zero-based. Because of the leading blank, position day - 1 and position month
     * point at the row just above the wanted value; putting that row at the top (offset 0) leaves
     * the wanted row in the middle of the wheel.
     */
    fun setDate(day : Int, month : Int, year : Int) {
        // With max 100 and year C - 34, yearIndex is 66; row 66 holds C - 35, so C - 34 on row 67
        // ends up in the middle.
        val yearIndex = year - (Calendar.getInstance().get(Calendar.YEAR) - maxYearFromToday)
        dayManager.scrollToPositionWithOffset(day - 1, 0)
        monthManager.scrollToPositionWithOffset(month, 0)
        yearManager.scrollToPositionWithOffset(yearIndex, 0)
    }

    /** The day [SlowRecyclerView] */
    abstract val dayRecycler : SlowRecyclerView
    /** The month [SlowRecyclerView] */
    abstract val monthRecycler : SlowRecyclerView
    /** The year [SlowRecyclerView] */
    abstract val yearRecycler : SlowRecyclerView

    /** The [DatePickerListener] */
    var listener: DatePickerListener? = null

    fun setDatePickerListener(listener: DatePickerListener?) {
        this.listener = listener
    }


    companion object {

        /**
         * These are the JSON keys read by the JSONObject overload of getTranslatedDate.
         */
        const val DATE_KEY     = "d"
        const val MONTH_KEY    = "m"
        const val YEAR_KEY     = "y"

        /**
         * January comes first, so index i matches zero-based month i on the wheel and in
         * getTranslatedDate.
         */
        @StringRes
        private val shortMonthNames = listOf(
            R.string.common_jan,
            R.string.common_feb,
            R.string.common_mar,
            R.string.common_apr,
            R.string.common_may,
            R.string.common_jun,
            R.string.common_jul,
            R.string.common_aug,
            R.string.common_sep,
            R.string.common_oct,
            R.string.common_nov,
            R.string.common_dec
        )

        @StringRes
        private val fullMonthNames = listOf(
            R.string.common_full_jan,
            R.string.common_full_feb,
            R.string.common_full_mar,
            R.string.common_full_apr,
            R.string.common_full_may,
            R.string.common_full_jun,
            R.string.common_full_jul,
            R.string.common_full_aug,
            R.string.common_full_sep,
            R.string.common_full_oct,
            R.string.common_full_nov,
            R.string.common_full_dec
        )

        @StringRes
        private fun getFullMonthNameRes(monthIndex: Int): Int {
            // An index outside 0 to 11, including a negative one, falls back to January's full
            // name instead of throwing.
            return fullMonthNames.getOrNull(monthIndex) ?: R.string.common_full_jan
        }

        fun getTranslatedDate(
            context: Context,
            day: Int,
            month: Int,
            year: Int
        ) : String {
            // Japanese and Korean put the year first, joined to the month name and day with their
            // year and day markers and no spaces; every other language gets the day, full month
            // name, a comma and the year. month is zero-based.
            val language = Translator.language
            return if (language == "ja") {
                "${year}年${context.getString(getFullMonthNameRes(month))}${day}日"
            } else if (language == "ko") {
                "${year}년${context.getString(getFullMonthNameRes(month))}${day}일"
            } else {
                "$day ${context.getString(getFullMonthNameRes(month))}, $year"
            }
        }

        fun getTranslatedDate(
            context: Context,
            date : JSONObject
        ) : String {
            val day : Int
            val month : Int
            val year : Int
            // getInt throws JSONException when a key is missing or its value cannot be read as an
            // int, and the result is then an empty string.
            try {
                day     = date.getInt(DATE_KEY)
                month   = date.getInt(MONTH_KEY)
                year    = date.getInt(YEAR_KEY)
            } catch (e : JSONException) {
                return ""
            }
            return DatePickerDialog.getTranslatedDate(context, day, month, year)
        }

    }

}
