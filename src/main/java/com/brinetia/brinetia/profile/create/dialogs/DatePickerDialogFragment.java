/*
 * Shows a birthday picker as an AlertDialog with three snapping vertical wheels for day, month and
 * year. Each wheel has a blank row at both ends, so every real value can reach the middle row.
 * Scrolling the month or year wheel schedules a delayed task that trims the day and month lists so
 * that no date later than today, minus the minimum age, can be chosen. OK reads the centered rows,
 * checks them again and sends the day, 0-based month and year to the host's DatePickerListener.
 * Static helpers format a stored date for display.
 */
package com.brinetia.brinetia.profile.create.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.stringutils.Translator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DatePickerDialogFragment extends DialogFragment{

    /**
     * Set from getActivity in onCreateDialog; the layout managers and theme colors read it.
     */
    private Activity context;
    private DatePickerListener listener;

    /**
     * Built by initLayout; the year adapter is kept only as a local there because the year list
     * never changes.
     */
    private RecyclerView dayRecycler, monthRecycler, yearRecycler;
    private LinearLayoutManager dayManager, monthManager, yearManager;
    private DateAdapter dayAdapter, monthAdapter;

    private View root;
    /**
     * The year wheel runs from the current year minus 100 to the current year minus 13, and every
     * position-to-year conversion subtracts maxAge.
     */
    private static final int minAge = 13;
    private static final int maxAge = 100;

    /**
     * True until onResume has scrolled to the initial date; setInitialDate sets it again.
     */
    private boolean resetScroll = true;
    /**
     * Scroll positions rather than values: the row at each position sits at the top, so the
     * defaults center day 14, the seventh month and the year 23 before the current one.
     */
    private int initialDay = minAge, initialMonth = 6, initialYear = 77;
    /**
     * Localized month names, indexed by 0-based month; dateTaskFactory takes the first N of them
     * when months are limited.
     */
    private List<String> myMonths;
    /**
     * Delay in milliseconds before the list trimming runs after a scroll.
     */
    private static final int modifyWait = 100;

    /**
     * Posts a task that reads the centered month and year and resizes the day and month lists to
     * what that year and month allow. Because both scroll listeners cancel pending work before
     * calling this, the task runs only once scrolling has paused for modifyWait ms.
     */
    private void dateTaskFactory(final Handler handler){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns without doing anything if initLayout has not built the wheels yet.
                if(dayRecycler == null ||
                        monthRecycler == null ||
                        yearRecycler == null ||
                        dayManager == null ||
                        monthManager == null ||
                        yearManager == null ||
                        dayAdapter == null||
                        monthAdapter == null){
                    return;
                }

                int day;
                int centeredMonth = getCenterView(monthManager);
                int centeredYear = getCenterView(yearManager);
                // Position 1 is the first real year, so position 1 maps to the current year minus
                // 100 and position 88 to the current year minus 13.
                int year = centeredYear-1 + Calendar.getInstance().get(Calendar.YEAR) - maxAge;
                // Converts the row position to a 0-based month by skipping the leading blank row.
                int month = centeredMonth - 1;

                Calendar calendar = Calendar.getInstance();
                // Counts of real values now shown, excluding the two blank rows.
                int dayMax = dayAdapter.getSize() - 2;
                int monthMax = monthAdapter.getSize() - 2;

                int monthsToAdd;

                int age = ((calendar.get(Calendar.YEAR) - year));

                // Any year older than the youngest allowed can use all 12 months and every day of
                // the selected month.
                if(age > 13) {//give leeway for months
                    day = daysInThisMonth(month, year);
                    monthsToAdd = 12;

                } else {

                    // In the youngest year, months stop at the current one: with the current month
                    // at index 4, five months are offered.
                    monthsToAdd = calendar.get(Calendar.MONTH)+1;
                    // Months before the current one keep their full length; the current month or a
                    // later one is cut at today's day of month.
                    if(month < calendar.get(Calendar.MONTH)){
                        day = daysInThisMonth(month, year);
                    } else {
                        // When today is the 29th of February, the day list is capped at 28.
                        if(monthsToAdd == 2 && calendar.get(Calendar.DAY_OF_MONTH) >28){
                            day = 28;
                        } else {
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                        }
                    }

                }

                // Skips the rebuild when both counts already match, so a scroll does not trigger a
                // needless full redraw.
                if(day == dayMax && monthsToAdd == monthMax){
                    return;//no changes to best days and months
                }

                if(day != dayMax) {
                    // Rebuilds the day list as blank, 1 through day, blank.
                    ArrayList<String> newDays = new ArrayList<>();
                    newDays.add("");
                    for(int i = 1; i <= day; i++){
                        newDays.add(i+"");
                    }
                    newDays.add("");
                    if(dayAdapter == null){
                        return;
                    }
                    dayAdapter.setNumbers(newDays);
                }

                // Rebuilds the month list from the first monthsToAdd names, again padded with
                // blanks.
                if(monthsToAdd != monthMax) {
                    ArrayList<String> newMonths = new ArrayList<>();
                    newMonths.add("");
                    for(int i = 0; i < monthsToAdd; i++){
                        newMonths.add(myMonths.get(i));
                    }
                    newMonths.add("");
                    if(monthAdapter == null){
                        return;
                    }
                    monthAdapter.setNumbers(newMonths);
                }
            }
        }, modifyWait);
    }

    /**
     * Takes a 0-based month and uses the Gregorian leap rule for February: a year divisible by 100
     * but not by 400 gets 28 days, while one divisible by 400 gets 29.
     */
    private int daysInThisMonth(int month, int year){
        if(month == 0 || month == 2 || month == 4 || month == 6 || month == 7 || month == 9 || month == 11){
            return 31;
        }
        if(month != 1){
            return 30;
        }
        // February: leap years get 29 days
        return year % 400 != 0 && (year % 100 == 0 || year % 4 != 0) ? 28 : 29;
    }


    /**
     * Screen Y of the month wheel's vertical midpoint; getCenterView measures every wheel against
     * it.
     */
    private int getCenterHeight(){
        int[] positions = new int[2];
        monthRecycler.getLocationOnScreen(positions);
        return positions[1]+(monthRecycler.getHeight()/2);
    }

    /**
     * Returns the position of the fully visible row whose vertical center is closest to the
     * wheel's middle. If no row is fully visible, first is -1, the loop is skipped and -1 is
     * returned.
     */
    private int getCenterView(LinearLayoutManager manager){
        if(manager == null){
            return -1;
        }
        int first = manager.findFirstCompletelyVisibleItemPosition();
        int last = manager.findLastCompletelyVisibleItemPosition();

        int bestIndex = first;
        // Starting distance larger than any on-screen gap, so the first measured row always
        // replaces it.
        int bestDistance = 1000000;

        for(int i = first; i <= last; i++){
            View v = manager.findViewByPosition(i);
            if(v == null || root.findViewById(R.id.middle_box) == null){
                continue;
            }

            int[] positions = new int[2];
            v.getLocationOnScreen(positions);
            int center = positions[1]+(v.getHeight()/2);
            int difference = Math.abs(center - getCenterHeight());
            if(difference < bestDistance){
                bestDistance = difference;
                bestIndex = i;
            }
        }

        return bestIndex;
    }

    /**
     * Takes a 0-based month. Japanese and Korean put the year first, then the month name and the
     * day, each with its unit character.
     */
    public static String getTranslatedDate(Context c, int day, int month, int year){
        String result;
        if(Translator.getLanguage().equals("ja")){
            result = year+"年"
                    +c.getString(monthToStringId(month))
                    +day
                    +"日";
            return result;
        }

        if(Translator.getLanguage().equals("ko")){
            result = year+"년"
                    +c.getString(monthToStringId(month))
                    +day
                    +"일";
            return result;
        }

        // Any other language gives day, month name and year, so day 5 of month 0 reads "5 <January
        // string>, <year>".
        result = ""+day
                +" "
                +c.getString(monthToStringId(month))
                +", "
                +year;

        return result;
    }

    /**
     * Reads the keys "d", "m" and "y" as ints, with the month 0-based, and returns an empty string
     * if any of them is missing or not an int.
     */
    public static String getTranslatedDate(Context c, JSONObject date){
        int day, month, year;
        try {
            day = date.getInt("d");
            month = date.getInt("m");
            year = date.getInt("y");
        }
        catch (JSONException e){
            return "";
        }
        return getTranslatedDate(c, day, month, year);
    }

    /**
     * Needs root to be inflated and context to be set first, so onCreateDialog calls it only after
     * both steps.
     */
    private void initLayout(){

        myMonths = (Arrays.asList(
                getString(R.string.jan),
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
                getString(R.string.dec)));

        dayRecycler = root.findViewById(R.id.day_scroll);
        dayManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        dayRecycler.setLayoutManager(dayManager);
        // Starts with 33 rows, a blank, then 1 to 31, then a blank, before any trimming.
        ArrayList<String> days = new ArrayList<>();
        days.add("");
        for(int i = 1; i <= 31; i++){
            days.add(i+"");
        }
        days.add("");
        dayAdapter = new DateAdapter(days);
        dayRecycler.setAdapter(dayAdapter);

        new LinearSnapHelper().attachToRecyclerView(dayRecycler);

        monthRecycler = root.findViewById(R.id.month_scroll);
        monthManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        monthRecycler.setLayoutManager(monthManager);
        ArrayList<String> months;

        months = new ArrayList<>();
        months.add("");
        months.addAll(myMonths);
        months.add("");
        monthAdapter = new DateAdapter(months);
        monthRecycler.setAdapter(monthAdapter);

        new LinearSnapHelper().attachToRecyclerView(monthRecycler);

        yearRecycler = root.findViewById(R.id.year_scroll);
        yearManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        yearRecycler.setLayoutManager(yearManager);
        ArrayList<String> years = new ArrayList<>();
        years.add("");
        // Produces 88 years, from 100 to 13 years before the current year.
        for(int i = Calendar.getInstance().get(Calendar.YEAR)-maxAge; i <= Calendar.getInstance().get(Calendar.YEAR)-minAge; i++){
            years.add(i+"");
        }
        years.add("");
        DateAdapter yearAdapter = new DateAdapter(years);
        yearRecycler.setAdapter(yearAdapter);

        new LinearSnapHelper().attachToRecyclerView(yearRecycler);

        // One handler is shared by both listeners, so removeCallbacksAndMessages(null) also
        // cancels a task scheduled by the other wheel.
        final Handler handler = new Handler();

        // Only the month and year wheels listen, because the allowed days and months depend on
        // them and not the other way round.
        monthRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                handler.removeCallbacksAndMessages(null);
                dateTaskFactory(handler);
            }
        });

        yearRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                handler.removeCallbacksAndMessages(null);
                dateTaskFactory(handler);
            }
        });

    }

    /**
     * Maps a 0-based month to its name resource; an out-of-range value is logged and falls back to
     * January.
     */
    private static int monthToStringId(int month){
        int resID = R.string.jan;
        switch(month){
            case 0:
                resID = R.string.jan;
                break;
            case 1:
                resID = R.string.feb;
                break;
            case 2:
                resID = R.string.mar;
                break;
            case 3:
                resID = R.string.apr;
                break;
            case 4:
                resID = R.string.may;
                break;
            case 5:
                resID = R.string.jun;
                break;
            case 6:
                resID = R.string.jul;
                break;
            case 7:
                resID = R.string.aug;
                break;
            case 8:
                resID = R.string.sep;
                break;
            case 9:
                resID = R.string.oct;
                break;
            case 10:
                resID = R.string.nov;
                break;
            case 11:
                resID = R.string.dec;
                break;
            default:
                Log.d("setDate", "genderToStringId: Tried to set impossible month");
        }
        return resID;
    }


    /**
     * When the host is not a DatePickerListener, the date and cancel events are silently dropped.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        if (context instanceof DatePickerListener) {
            // Keep the host as the listener so we can send events to it
            listener = (DatePickerListener) context;
        } else {
            // Log an error if the host does not implement the interface
            Log.e("DatePicker", "onAttach: Activity does not implement DatePickerListener interface");
            listener = null;
        }
    }

    /**
     * The framework calls this on back or outside touch, and the Cancel button also calls it
     * directly.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if(listener != null){
            listener.cancelDate();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Context must be set before initLayout, which passes it to the layout managers.
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialogStyle)
                .setTitle(getString(R.string.input_birthday_description))
                .setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDateClick();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancel(dialog);
                    }
                });

        root = context.getLayoutInflater().inflate(R.layout.dialog_birthday, null);
        builder.setView(root);

        initLayout();

        Dialog dialog = builder.create();

        return dialog;

    }

    /**
     * Validates the centered day, month and year with the same limits as dateTaskFactory and
     * reports them only if they pass. An invalid pick sends nothing to the listener.
     */
    public void onDateClick(){
        if(dayRecycler == null ||
                monthRecycler == null ||
                yearRecycler == null ||
                dayManager == null ||
                monthManager == null ||
                yearManager == null ||
                dayAdapter == null||
                monthAdapter == null){
            return;
        }
        // Because of the leading blank row, the row position equals the day number.
        int day = getCenterView(dayManager);
        int month = getCenterView(monthManager);
        int centerYear = getCenterView(yearManager);
        int year = centerYear-1 + Calendar.getInstance().get(Calendar.YEAR) - maxAge;

        // Converts to a 0-based month, which is the form passed to setDate.
        month = month-1;
        boolean safeValues = true;

        Calendar calendar = Calendar.getInstance();
        // Older years need only a day that exists in the chosen month.
        if(calendar.get(Calendar.YEAR)-year > minAge){
            if(day > daysInThisMonth(month, year)){
                safeValues = false;
            }
        } else {
            int monthsFromNow = calendar.get(Calendar.MONTH)+1;
            int maxDay;
            if(month < calendar.get(Calendar.MONTH)){
                maxDay = daysInThisMonth(month, year);
            } else {
                if(monthsFromNow == 2 && calendar.get(Calendar.DAY_OF_MONTH) >28){
                    maxDay = 28;
                } else {
                    maxDay = calendar.get(Calendar.DAY_OF_MONTH);
                }
            }
            // For the youngest year, month must not be past the current month, and day must not be
            // past the limit found above.
            if(day <= maxDay && month < monthsFromNow){
                //values are good
            } else {
                safeValues = false;
            }

        }


        if(safeValues && listener != null){
            listener.setDate(day, month, year);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Scrolls only once per setInitialDate call, so coming back to the dialog keeps the user's
        // scroll. Each position is the row above the initial value; at offset 0 it sits at the top
        // and the value in the middle row.
        if(resetScroll){
            resetScroll = false;
            // The managers exist here because the framework calls onCreateDialog before onResume.
            dayManager.scrollToPositionWithOffset(initialDay, 0);
            monthManager.scrollToPositionWithOffset(initialMonth, 0);
            yearManager.scrollToPositionWithOffset(initialYear, 0);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Recolors the OK button with the theme's dialogInfo color once the dialog exists.
        AlertDialog dialog = (AlertDialog) getDialog();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextKt.getAttrColor(context, R.attr.dialogInfo));
    }

    /**
     * Expects a 1-based day, a 0-based month and a year inside the wheel's range. For example, day
     * 1 gives position 0, so row 1 is centered, and a year 13 before the current one gives
     * position 87, centering the last year.
     */
    public void setInitialDate(int day, int month, int year){
        initialDay = day-1;
        initialMonth = month;
        initialYear = year - Calendar.getInstance().get(Calendar.YEAR) + maxAge;
        resetScroll = true;
    }


}
