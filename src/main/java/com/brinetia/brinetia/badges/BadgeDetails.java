/*
 * Shows the detail screen for one badge passed in the intent. onCreate reads the serialized Badge,
 * then puts back its progress JSON from separate string extras, because those Badge fields are
 * transient and are lost in serialization. setUpBadge stores the shared views in fields, fills in
 * the common text, and then either hides the progress views of a redeemed badge or hands off to a
 * setup method chosen by badgeType. Time-condition badges may start a CountDownTimer, which is
 * kept in timer and cancelled in onDestroy. Multi-day ones lay out rows of day circles using the
 * numberOfRows and daysPerRow fields that calculateFormat fills in.
 */
package com.brinetia.brinetia.badges;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.imageutils.ProgressRingDrawable;
import com.brinetia.brinetia.imageutils.ProgressRingWithText;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.stringutils.TimeStrings;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BadgeDetails extends BrinetiaActivity {

    /**
     * Sizes that go through ScreenUtils.getPixels before they are used as margins, view sizes,
     * ring radius and stroke.
     */
    private static final int LEFT_MARGIN = 15;
    private static final int TOP_MARGIN = 17;
    private static final float SMALL_CIRCLE_RADIUS = 34.0f;
    private static final float SMALL_RADIUS = 16.0f;
    private static final float SMALL_STROKE = 2.0f;

    /**
     * The credit price per broken day. It is multiplied by the broken-day count for both the buy
     * label and the confirm dialog, so 3 broken days cost 45.
     */
    private static final int CREDIT_RESET_COST = 15;

    /**
     * Day codes that getSingleLetterForDay and shortDayToFullDayName compare against the labels
     * returned by getSpecificDayLabel.
     */
    public static final String MONDAY = "MON";
    public static final String TUESDAY = "TUE";
    public static final String WEDNESDAY = "WED";
    public static final String THURSDAY = "THU";
    public static final String FRIDAY = "FRI";
    public static final String SATURDAY = "SAT";
    public static final String SUNDAY = "SUN";

    /**
     * The intent extra key under which the Serializable Badge arrives.
     */
    public static final String BADGE = "badge";

    private static final int DAYS_PER_WEEK = 7;
    private static final int DAYS_PER_MONTH = 28;
    private static final int MONTH_ROW_FORMAT = 6;
    /**
     * Written only by calculateFormat and read by setUpMultiDayCircles. Both stay zero until
     * calculateFormat runs for the goal day count.
     */
    private int numberOfRows = 0;
    private int daysPerRow = 0;

    private Badge badge;

    // stuff to fill up
    private ProgressBar progressBar;
    private TextView progressValue;
    private TextView unitMeasurement;
    private TextView subProgressValue;
    private TextView subProgressUnit;
    private ImageView warning;
    private TextView warningText;

    // chooses the number of rows and days per row for a calendar of the given number of days
    private void calculateFormat(int daysInTotal) {
        // From 7 to 28 days uses rows of 7, more than 28 uses rows of 6, and fewer than 7 fits in
        // a single row. For example, 20 days gives 7 per row and 3 rows, 30 days gives 6 per row
        // and 5 rows, and 5 days gives one row of 5. Zero days gives one row of zero, so an empty
        // row is added.
        if (daysInTotal <= DAYS_PER_MONTH && daysInTotal >= DAYS_PER_WEEK) {
            daysPerRow = DAYS_PER_WEEK;
        } else if (daysInTotal > DAYS_PER_MONTH) {
            daysPerRow = MONTH_ROW_FORMAT;
        } else {
            numberOfRows = 1;
            daysPerRow = daysInTotal;
            return;
        }
        // Ceiling division, so a partly filled last row still counts. For example, (20 + 6) / 7 =
        // 3.
        numberOfRows =  (daysInTotal + daysPerRow - 1) / daysPerRow;
    }

    /**
     * Draws a ring labelled with the day, filled to the given fraction. setUpMultiDayCircles uses
     * it only for progress below 1, including 0.
     */
    private ImageView circleInProgress(String day, float progress) {
        ImageView image = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getPixels(this, SMALL_CIRCLE_RADIUS),
                ScreenUtils.getPixels(this, SMALL_CIRCLE_RADIUS));
        layoutParams.setMargins(ScreenUtils.getPixels(this, LEFT_MARGIN), 0, 0, 0);
        image.setPadding(1, 1, 0, 0);
        image.setLayoutParams(layoutParams);
        ProgressRingDrawable drawable = new ProgressRingWithText(this, R.attr.colorHintText,
                R.attr.badgeAccent, ScreenUtils.getPixels(this, SMALL_RADIUS), ScreenUtils.getPixels(this, SMALL_STROKE),
                day, ContextKt.getAttrColor(this, R.attr.badgeAccent), ScreenUtils.getPixels(this, 14));
        drawable.setFinalPercentage(progress);
        image.setImageDrawable(drawable);
        return image;
    }

    /**
     * Unlike the ring views, this one wraps its content instead of using the fixed
     * SMALL_CIRCLE_RADIUS size. Its size therefore follows the text and the circle_purple
     * background.
     */
    private BrinetiaBoldTextView fullCircle(String day) {
        // this will display a full circle since they've finished that day
        BrinetiaBoldTextView view = new BrinetiaBoldTextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.getPixels(this, LEFT_MARGIN), 0,0,0);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.circle_purple);
        view.setTextColor(ContextKt.getAttrColor(this, R.attr.colorPrimaryText));
        view.setText(day);
        return view;
    }

    /**
     * Uses the same size, margin and padding as circleInProgress, so broken days line up with the
     * ring circles in a row.
     */
    private ImageView circleError() {
        ImageView image = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getPixels(this, SMALL_CIRCLE_RADIUS),
                ScreenUtils.getPixels(this, SMALL_CIRCLE_RADIUS));
        layoutParams.setMargins(ScreenUtils.getPixels(this, LEFT_MARGIN), 0, 0, 0);
        image.setPadding(1, 1, 0, 0);
        image.setLayoutParams(layoutParams);
        image.setImageDrawable(ContextKt.createDrawable(this, R.drawable.icon_badge_warning));
        return image;
    }

    /**
     * Turns a three-letter code into a one-letter string resource for a circle label. Unknown
     * codes map to empty_string.
     */
    private int getSingleLetterForDay(String day) {
        switch (day) {
            case MONDAY:
                return R.string.monday_m;
            case TUESDAY:
                return R.string.tuesday_t;
            case WEDNESDAY:
                return R.string.wednesday_w;
            case THURSDAY:
                return R.string.thursday_t;
            case FRIDAY:
                return R.string.friday_f;
            case SATURDAY:
                return R.string.saturday_s;
            case SUNDAY:
                return R.string.sunday_s;
            default:
                return R.string.empty_string;
        }
    }

    /**
     * Gives the full weekday name resource for the current-day heading. Unknown codes map to
     * empty_string.
     */
    private int shortDayToFullDayName(String day) {
        switch (day) {
            case MONDAY:
                return R.string.monday;
            case TUESDAY:
                return R.string.tuesday;
            case WEDNESDAY:
                return R.string.wednesday;
            case THURSDAY:
                return R.string.thursday;
            case FRIDAY:
                return R.string.friday;
            case SATURDAY:
                return R.string.saturday;
            case SUNDAY:
                return R.string.sunday;
            default:
                return R.string.empty_string;
        }
    }

    /**
     * Counts down to the moment a time-condition badge becomes active. It is only created in
     * setUpTimeConditionBadge. While it is non-null, setUpBadgeConditionalTimeMulti leaves the
     * "begins in" text alone. onDestroy cancels it so that ticks stop updating views after the
     * screen is gone.
     */
    private CountDownTimer timer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-to-bottom exit animation after the normal back handling closes the
        // screen.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setDarkStatusBar(this);

        setContentView(R.layout.activity_badge_details);

        // Collect the badge information
        this.badge = (Badge) getIntent().getSerializableExtra(BADGE);
        // With no badge there is nothing to bind, so the activity closes before any view lookup.
        if (this.badge == null) {
            finish();
            return;
        }
        // These two fields are transient in Badge, so they are null after deserialization. The
        // caller must also pass them as JSON strings under these extra names.
        badge.progressStatus = JSONParser.parseJSONObjectFromString(getIntent().getStringExtra("progressStatus"));
        badge.progressGoal = JSONParser.parseJSONObjectFromString(getIntent().getStringExtra("progressGoal"));

        TextView closeX = findViewById(R.id.close_x);
        // The close button goes through onBackPressed, so it gets the same slide-out animation.
        closeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setUpBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The views are looked up into fields first because the per-type setup methods work only
     * through those fields. The redeemed check wins over the badge type. TYPE_DAILY_PLAY and
     * unknown types match no case and keep their layout defaults.
     */
    public void setUpBadge() {
        // Gather Objects
        ImageView badgeImg = findViewById(R.id.badge_image);
        progressBar = findViewById(R.id.progress_xp);
        TextView badgeName = findViewById(R.id.badge_name);
        progressValue = findViewById(R.id.progress_value);
        unitMeasurement = findViewById(R.id.unit_measurement);
        TextView badgeDescription = findViewById(R.id.badge_description);
        TextView rewardText = findViewById(R.id.reward_value);
        View rewardUnit = findViewById(R.id.reward_units);
        subProgressValue = findViewById(R.id.sub_progress_progress);
        subProgressUnit = findViewById(R.id.sub_progress_units);
        warning = findViewById(R.id.warning);
        warningText = findViewById(R.id.warning_text);
        ImageView owned = findViewById(R.id.owned_tick);

        // Set attributes
        badgeName.setText(badge.badgeName);
        setBadgeTierText(badge.badgeTier);
        // Adds a plus sign to the number, so a reward of 50 shows "+50".
        rewardText.setText("+" + badge.reward);
        // getBadgeFullDesc may replace the stored text with localized VIP or time-condition
        // wording.
        badgeDescription.setText(badge.getBadgeFullDesc());
        ImageHelper.INSTANCE.displayImageFromUrl(badge.badgeImageURL, badgeImg);

        // by default hide the following items
        findViewById(R.id.line3).setVisibility(View.GONE);

        // Fill up badge information based on type
        if (this.badge.isRedeemed()) {
            // hide everything that has an operation done on it
            rewardText.setVisibility(View.GONE);
            rewardUnit.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressValue.setVisibility(View.GONE);
            unitMeasurement.setVisibility(View.GONE);
            subProgressValue.setVisibility(View.GONE);
            subProgressUnit.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);

            owned.setVisibility(View.VISIBLE);
        } else {
            switch (this.badge.badgeType) {
                case Badge.TYPE_TIME:
                case Badge.TYPE_TIME_STAGE:
                    setUpTimeBadge();
                    break;
                case Badge.TYPE_TIME_COND:
                    // needs special circle shenanigans
                    setUpTimeConditionBadge();
                    break;
                case Badge.TYPE_APP:
                    setUpInAppEventBadge();
                    break;
                case Badge.TYPE_EVENT:
                    setUpEventBadge();
                    break;
            }
        }
    }

    /**
     * Progress and goal are in milliseconds. Integer division by ONE_MINUTE_IN_MS drops partial
     * minutes, so 150000 ms shows "2". A goal of 1800000 ms inserts " / 30 " into the minutes unit
     * string. This runs straight away, or when the countdown to activation ends.
     */
    private void setTimeConditionActiveProgress(TimeConditionBadge timeConditionBadge) {
        // duration minutes
        String progInMinutes = "" + (timeConditionBadge.getProgress() / Badge.ONE_MINUTE_IN_MS);
        String goalInMinutes = "" + (timeConditionBadge.getGoal() / Badge.ONE_MINUTE_IN_MS);
        subProgressValue.setText(progInMinutes);
        String tempMeasurement = getResources().getString(R.string.duration_minutes);
        tempMeasurement = StringHelper.insertString(tempMeasurement, " / " + goalInMinutes + " ");
        subProgressUnit.setText(tempMeasurement);
    }

    /**
     * The percentage is a fraction that is scaled and floored, so 0.456 sets the bar to 45.
     */
    private void setUpBadgeProgressBar(Badge badge) {
        setUpProgressBarText(badge);
        // set the progress bar to the correct amount
        progressBar.setProgress((int) Math.floor(badge.getPercentageComplete() * 100));
    }

    /**
     * A result of -1 from getTimeUntilActive is treated as having no pending start. The countdown
     * only runs for badges still in BADGE_ACTIVE that have a start time ahead. Every other case
     * shows minute progress at once.
     */
    private void setUpTimeConditionBadge() {
        TimeConditionBadge timeConditionBadge = (TimeConditionBadge) badge;
        // set the progress bar to the correct amount
        progressBar.setProgress((int) Math.floor(timeConditionBadge.getPercentageComplete() * 100));
        long timeUntilActive = timeConditionBadge.getTimeUntilActive();
        if (timeUntilActive != -1 && timeConditionBadge.badgeState == TimeConditionBadge.BADGE_ACTIVE) {
            // show "begins in" and a countdown timer using the accent color for the timer text
            subProgressValue.setText(R.string.begins_in);
            subProgressValue.setTextColor(ContextKt.getAttrColor(this, R.attr.colorHintText));
            TextView subUnit = findViewById(R.id.sub_progress_units);
            subUnit.setTextColor(ContextKt.getAttrColor(this, R.attr.badgeAccent));
            // Keeps the activity as a context, because inside the anonymous CountDownTimer "this"
            // refers to the timer.
            BadgeDetails activity = this;
            // Ticks every second; millisUntilFinished is the time left in milliseconds, formatted into the
            // accent-coloured unit text.
            timer = new CountDownTimer(timeUntilActive,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // update the time until the badge becomes active
                    String timerString = " " + TimeStrings.INSTANCE.timeUntilFinished(activity, millisUntilFinished, false);
                    subUnit.setText(timerString);
                }

                @Override
                public void onFinish() {
                    cancel();
                    // Once the start time is reached, the "begins in" label and countdown give way
                    // to the minute progress.
                    setTimeConditionActiveProgress(timeConditionBadge);
                }
            };
            timer.start();
        } else {
            setTimeConditionActiveProgress(timeConditionBadge);
        }

        // Only multi-day badges show the current-day heading, the warning row and the day circles.
        // Single-day ones hide all of these.
        if (timeConditionBadge.isMulti()) {
            // show the current day, the day circles and the broken day buttons
            setUpBadgeConditionalTimeMulti();
        } else {
            progressValue.setVisibility(View.GONE);
            unitMeasurement.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the buy and reset row and appends it to daysHolder after the circles, so it appears
     * below them. The broken-day count and its cost fill the two slots of buy_days. For example, 2
     * broken days become "2" and "30".
     */
    private void initializeBrokenButtons(int brokenTimes, LinearLayout daysHolder) {
        // initialize the buy and reset buttons and put them into their spot
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.buy_or_reset_progress, null, false);
        ShrinkableBrinetiaButton buy = layout.findViewById(R.id.buy);
        ShrinkableBrinetiaButton reset = layout.findViewById(R.id.reset);
        String fullBuyButton = getResources().getString(R.string.buy_days);
        List<String> strings = new ArrayList<>();
        strings.add(Integer.toString(brokenTimes));
        strings.add(Integer.toString(brokenTimes * CREDIT_RESET_COST));
        CharSequence coloredString = StringHelper.insertColoredStrings(this, fullBuyButton, strings, null, R.attr.colorPrimaryText, true);
        buy.setText(coloredString);

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same cost as the button label, formatted with Translator for the dialog
                // body.
                String cost = Translator.getFormattedNumber(brokenTimes * CREDIT_RESET_COST);
                String body = StringHelper.insertString(getResources().getString(R.string.buy_reset_body),cost);

                AlertDialog.Builder builder = new AlertDialog.Builder(BadgeDetails.this)
                        .setTitle(R.string.buy_reset_title)
                        .setMessage(body)
                        .setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setNegativeButton((R.string.cancel_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                // The dialog is only shown while the activity is not finishing, because a dialog
                // attached to a closing window can fail to show.
                if (!BadgeDetails.this.isFinishing()) builder.show();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BadgeDetails.this)
                        .setTitle(R.string.reset_days_title)
                        .setMessage(R.string.reset_days_body)
                        .setPositiveButton(R.string.reset_day_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setNegativeButton((R.string.cancel_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                if (!BadgeDetails.this.isFinishing()) builder.show();
            }
        });
        daysHolder.addView(layout);
    }

    private void setUpMultiDayCircles(TimeConditionBadge multiDay, LinearLayout daysHolder) {
        // j runs across all rows so each circle maps to one day of the goal, from 0 up to the
        // goal day count - 1.
        calculateFormat(multiDay.getGoalDaysInRow());
        int j = 0; // index of the day across all rows
        // days per row is used for knowing how many to add
        // number of rows is used so i know how many rows to make using circles and layouts
        for (int i = 0; i < numberOfRows; i++) {
            // create a layout to put all of the rows into
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(0, ScreenUtils.getPixels(this, TOP_MARGIN),0,0);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // add the buttons to the layout
            for (int k = 0; k < daysPerRow && j < multiDay.getGoalDaysInRow(); k++) {
                View view;
                // A broken day shows the warning icon whatever its progress.
                if (multiDay.isSpecificDayBroken(j)){
                    view = circleError();
                } else {
                    String startLetter = multiDay.getSpecificDayLabel(j);
                    // Labels longer than 2 characters, such as "MON", are swapped for their
                    // one-letter resource. Shorter labels are used as they are.
                    if (startLetter.length() > 2) {
                        int singleLetter = getSingleLetterForDay(startLetter);
                        startLetter = getResources().getString(singleLetter);
                    }
                    float progressNeeded = multiDay.getSingleDayProgress(j);
                    // Progress of 1 or more gives a filled circle. Both 0 and fractions draw a
                    // ring, so 0.5 shows a half-filled ring.
                    if (progressNeeded >= 1) {
                        view = fullCircle(startLetter);
                    } else if (progressNeeded == 0) {
                        view = circleInProgress(startLetter, 0);
                    } else {
                        view = circleInProgress(startLetter, progressNeeded);
                    }
                }
                layout.addView(view);
                j++;
            }
            daysHolder.addView(layout);
        }
    }

    /**
     * The current weekday index picks the label of the day shown in the heading.
     */
    private void setUpBadgeConditionalTimeMulti() {
        TimeConditionBadge multiDay = (TimeConditionBadge) badge;
        String day = multiDay.getSpecificDayLabel(multiDay.getCurrentWeekday());

        warning.setVisibility(View.VISIBLE);
        warningText.setVisibility(View.VISIBLE);
        // be sure to set this data and hide it when no longer needed
        if (timer == null) {
            String progInMinutes = "" + (multiDay.getSingleDayProgress(multiDay.getCurrentWeekday()) / Badge.ONE_MINUTE_IN_MS);
            subProgressValue.setText(progInMinutes);
            String tempMeasurement = getResources().getString(R.string.duration_minutes);
            tempMeasurement = StringHelper.insertString(tempMeasurement, " / " + (multiDay.maxTimePerDay / Badge.ONE_MINUTE_IN_MS) + " ");
            subProgressUnit.setText(tempMeasurement);
        }

        long timerLong = multiDay.getTimeUntilActive();
        // The current-day heading only appears when no activation is pending. A long label shows
        // the full day name and hides the unit view. A label of 2 or fewer characters is shown
        // raw, with the unit view visible.
        if (timerLong == -1) {
            progressValue.setVisibility(View.VISIBLE);
            // show the current day
            if (day.length() > 2) {
                // means it is not a short name format
                int dayFull = shortDayToFullDayName(day);
                findViewById(R.id.unit_measurement).setVisibility(View.GONE);
                progressValue.setText(dayFull);
            } else {
                findViewById(R.id.unit_measurement).setVisibility(View.VISIBLE);
                progressValue.setText(day);
            }
        }
        LinearLayout daysHolder = (LinearLayout) findViewById(R.id.days_holder);
        setUpMultiDayCircles(multiDay, daysHolder);

        // check specific days
        int brokenTimes = multiDay.numberOfBrokenDays();
        // The buy and reset row appears only when at least one day is broken. Because it is added
        // after the circles, it sits below them.
        if (brokenTimes > 0) {
            // display the text and buttons
            initializeBrokenButtons(brokenTimes, daysHolder);
        }
        // show the final line
        findViewById(R.id.line3).setVisibility(View.VISIBLE);
    }

    /**
     * Time and time-stage badges show only the bar and its sub-text. setUpProgressBarText picks
     * the unit for each subclass.
     */
    private void setUpTimeBadge() {
        warning.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
        progressValue.setVisibility(View.GONE);
        unitMeasurement.setVisibility(View.GONE);
        setUpBadgeProgressBar(badge);
    }

    /**
     * Event badges are either complete or not, so every progress view is hidden. Only the name,
     * tier, reward and description remain.
     */
    private void setUpEventBadge() {
        progressValue.setVisibility(View.GONE);
        unitMeasurement.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        subProgressValue.setVisibility(View.GONE);
        subProgressUnit.setVisibility(View.GONE);
        warning.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
    }

    private void setUpInAppEventBadge() {
        warning.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
        progressValue.setVisibility(View.GONE);
        unitMeasurement.setVisibility(View.GONE);
        setUpBadgeProgressBar(badge);
    }

    /**
     * The default shares the TIER_NORMAL case, so any unknown tier number shows the normal tier
     * text.
     */
    private void setBadgeTierText(int tier) {
        TextView tierText = findViewById(R.id.badge_tier);
        switch (tier) {
            case Badge.TIER_EASY:
                tierText.setText(R.string.tier_easy);
                break;
            case Badge.TIER_NORMAL:
            default:
                tierText.setText(R.string.tier_normal);
                break;
            case Badge.TIER_HEROIC:
                tierText.setText( R.string.tier_heroic);
                break;
            case Badge.TIER_LEGENDARY:
                tierText.setText(R.string.tier_legendary);
                break;
        }
    }

    /**
     * TimeStageBadge is tested first, so a badge that matches both instanceof checks gets the
     * stage unit and its raw counts. Time badges are shown in whole minutes: 90000 and 300000 ms
     * give "1 " and "/ 5 ". In-app values use the default locale's currency format. Any other
     * badge keeps the minutes unit with its raw numbers.
     */
    private void setUpProgressBarText(Badge badge) {
        String measurement =  getResources().getString(R.string.duration_minutes);
        String prog = "" + badge.getProgress();
        String goal = "" + badge.getGoal();
        if (badge instanceof TimeStageBadge) {
            measurement = getResources().getString(R.string.stage);
        } else if (badge instanceof TimeBadge) {
            measurement = getResources().getString(R.string.duration_minutes);
            prog = "" + badge.getProgress() / Badge.ONE_MINUTE_IN_MS;
            goal = "" + badge.getGoal() / Badge.ONE_MINUTE_IN_MS;
        } else if (badge instanceof InAppEventBadge) {
            InAppEventBadge ina = (InAppEventBadge) badge;
            measurement = ina.unitOfMeasurement;
            NumberFormat format = NumberFormat.getCurrencyInstance();
            prog = "" + format.format(ina.getProgressFloat());
            goal = "" + format.format(ina.getGoalFloat());
        }
        prog = prog + " ";
        measurement = StringHelper.insertString(measurement, "/ " + goal + " ");
        subProgressValue.setText(prog);
        subProgressUnit.setText(measurement);
    }
}
