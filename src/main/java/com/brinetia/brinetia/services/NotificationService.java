/*
 * Shows a small card in a system overlay window at the top of the screen, drops it in, steps
 * through a list of notification codes from the "noti" extra, then slides it away and stops the
 * service. onStartCommand does the setup. It filters the codes, counts sections and shared images
 * into numSections, numImages and stayInts, and builds three animators that run together: dropper
 * moves the card, textMover scrolls the right column and imageMover scrolls the left column.
 * getAppropriateView builds each section's pair of views, and the interpolate methods read the
 * shared counts. A touch listener lets an upward flick dismiss the card or a tap open the app.
 * onDestroy cancels the timer and removes the window.
 */
package com.brinetia.brinetia.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.badges.BadgeBundle;
import com.brinetia.brinetia.dailyplay.DailyPlayProgressRing;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.viewPager.game.GameDetailsViewPager;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.imageutils.ProgressRingDrawable;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.timeplay.StatsBundle;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each started instance shows one card; the fields below are filled by onStartCommand and read
 * later by listeners and interpolators.
 */
public class NotificationService extends Service {
    private IBinder mBinder;
    /**
     * Zero-based section indices whose code belongs to the same group as the code before it; such
     * sections add no image of their own and the image column does not move into them.
     */
    private List<Integer> stayInts = new LinkedList<>();

    /**
     * Codes carried in the "noti" integer list; their order in that list is the order the sections
     * appear on the card.
     */
    public static final int GAME_LEVEL = 1, PXP = 3, PLAYER_LEVEL = 4, BADGE_COMPLETE = 7,
            DAILY_PLAY_COMPLETE = 8, DAILY_PLAY_REWARD_EARNED = 9, UNITS = 2, WELCOME = 6, GXP = 0,
            TIME_TRACK_FAIL_1 = 10, TIME_TRACK_FAIL_2 = 11;
    /**
     * Timing in milliseconds: pause is how long each section holds, transition is the scroll
     * between sections, begin and end are the drop-in and slide-out, and animationWait is the
     * delay before any animation starts.
     */
    private static final int pause = 2500, transition = 500, begin = 200, end = 200, animationWait = 400, welcomeLength = 4000;
    /**
     * Extra time given to the stop timer past the full animation length, so the slide-out has
     * finished before the service stops.
     */
    private static final int destroyOffset = 900;
    private static final float dailyPlayStartAngle = 45, dailyPlayTotalAngle = 360;
    private static final double timeTrackingFailOutlineMultiplier = 1.6;
    /**
     * Top margins in dp for the card: dropStart places it above the visible area, dropEnd is its
     * resting position.
     */
    private static final int dropStart = -70, dropEnd = 30;
    private static final float progRadius = 19.5f, progThickness = 3;
    private static final int smallTextSize = 16, dailyPlayMainTextSize = 15, timeTrackingFailMainTextSize = 12,
            timeTrackingFailExclamationTextSize = 20, dailyPlayProgressBarTextSize = 14, dailyPlayUnitSize = 11,
            dailyPlaySubTextSize = 10 ;
    private static final int welcomeNameMax = 100, badgeNotificationWidth = 228, dailyPlayLength = 120,
            dailyPlayRadius = 18, dailyPlayStrokeWidth = 4;

    /**
     * Intent extra keys for the two time-tracking failure messages and the game id passed on when
     * the card is tapped.
     */
    public static final String TIME_TRACK_FAIL_MESSAGE_1 = "time_track_fail_message_1";
    public static final String TIME_TRACK_FAIL_MESSAGE_2 = "time_track_fail_message_2";
    public static final String GAME_PID = "game_pid";
    private String timeTrackFailMessage1, timeTrackFailMessage2;

    /**
     * Both are set by the grouping loop in onStartCommand: numSections counts shown codes,
     * numImages counts distinct images after adjacent grouped codes are merged. They are floats
     * because the interpolators divide by them.
     */
    private float numSections = 0, numImages = 0;
    /**
     * Codes that share one image when they appear next to each other in the list, for example GXP
     * followed by GAME_LEVEL.
     */
    private static final List<List<Integer>> groups = Arrays.asList(Arrays.asList(GXP, GAME_LEVEL), Arrays.asList(PXP, PLAYER_LEVEL),
                                                                    Arrays.asList(DAILY_PLAY_COMPLETE, DAILY_PLAY_REWARD_EARNED),
                                                                    Arrays.asList(TIME_TRACK_FAIL_1, TIME_TRACK_FAIL_2));
    /**
     * Stops the service once the full animation has run; cancelled on tap so it cannot interrupt
     * the launch.
     */
    private TimerTask destroy;
    private Timer timer;
    private WindowManager windowManager;
    private LayoutInflater layoutInflater;
    private View notification;
    private ImageView notiShade;
    private StatsBundle newStats;
    private BadgeBundle badgeInfo;
    private ValueAnimator dropper, textMover, imageMover;
    private RelativeLayout notiBack;
    private String title;
    /**
     * Card and spacing sizes in dp, multiplied by the screen density wherever they are applied.
     */
    private static final int notificationSpace = 52, notificationWidth = 188, notificationHeight = 95;
    private static final int imageHeight = 94, imageSpace = 50;
    /**
     * Milliseconds by which getHoldPosition widens each hold window on either side.
     */
    private static final int pauseOverlow = 100;
    /**
     * Distance in dp the right column scrolls for each section change.
     */
    private static final int textHeight = 92;
    private static final int textTop = 9;
    private String gamePid = "";
    /**
     * Set by getAppropriateView for the DAILY_PLAY_COMPLETE section; played by an update listener
     * when that section comes into view.
     */
    private LottieAnimationView dailyPlayFlameView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Cancels the timer so the destroy task cannot fire after teardown. The card is removed only
     * while it is attached, because WindowManager throws when asked to remove a view it does not
     * hold.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(timer != null) {
            timer.cancel();
        }

        if(notification == null || windowManager == null || notification.getWindowToken() == null) {
            return;
        }

        windowManager.removeView(notification);
    }//end onDestroy

    /**
     * Builds and shows the card for one request; returns early and stops the service whenever
     * there is nothing to show or the window cannot be added.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new start while a card is still attached is not shown. stopSelf ends the whole
        // service, so onDestroy also removes the card that is currently on screen.
        if(notification != null && notification.getParent() != null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // Covers a restart with no intent and the case with no signed-in user, since several
        // sections read the local user's name.
        if(intent == null || UserManager.INSTANCE.localUser() == null) {
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // A non-null badge bundle turns the whole card into a badge card: the card is wider and a
        // tap leads to the badge's game instead of the main screen.
        badgeInfo = (BadgeBundle) intent.getSerializableExtra("BADGE_INFO");
        timeTrackFailMessage1 = intent.getStringExtra(TIME_TRACK_FAIL_MESSAGE_1);
        timeTrackFailMessage2 = intent.getStringExtra(TIME_TRACK_FAIL_MESSAGE_2);
        gamePid = intent.getStringExtra(GAME_PID);

        // The theme must be set before inflating, so that theme attributes such as colorAccent and
        // gameAccent resolve in the inflated views and drawables.
        setTheme(AppManager.isLightTheme() ? R.style.LightTheme : R.style.AppTheme);

        notification = layoutInflater.inflate(R.layout.time_notification, null);
        notiBack = notification.findViewById(R.id.notiBack);
        notiShade = notification.findViewById(R.id.notiShade);

        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
        // The card starts hidden above the screen; dropper later animates this same top margin.
        backParams.topMargin = (int)(dropStart * ScreenUtils.getDensity(this));

        if(isBadgeNotification()) {
            backParams.width = (int)(badgeNotificationWidth * ScreenUtils.getDensity(this));
            notiShade.getLayoutParams().width = (int)(badgeNotificationWidth * ScreenUtils.getDensity(this));
        }

        notiBack.setLayoutParams(backParams);

        final NotificationService service = this;
        // The "noti" extra must be present, because the list is used below without a null check;
        // it is also modified in place when zero-gain codes are removed.
        final List<Integer> ints = intent.getIntegerArrayListExtra("noti");

        boolean timeTrackFail = false;

        // Both failure codes together mark a time-tracking failure card: it stays down when its
        // animation ends, gets no stop timer, and a tap passes the game id to MainActivity.
        if(ints.contains(TIME_TRACK_FAIL_1) && ints.contains(TIME_TRACK_FAIL_2)) {
            timeTrackFail = true;
        }

        final boolean timeTrackFailed = timeTrackFail;

        // A fast upward flick dismisses the card early; a tap while the card is fully down opens
        // the app. pressed makes sure only one of these ever happens.
        notification.setOnTouchListener(new View.OnTouchListener() {
            private VelocityTracker velocityTracker = null;
            private boolean pressed = false;
            private static final int minSwipeSpeed = -100;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    // Starts or resets velocity tracking for a new gesture and shows the shade as
                    // press feedback; returning true keeps the following move and up events
                    // coming.
                    case MotionEvent.ACTION_DOWN:
                        if(velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }else{
                            velocityTracker.clear();
                        }

                        velocityTracker.addMovement(event);
                        notiShade.setVisibility(View.VISIBLE);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if(velocityTracker == null) {
                            return false;
                        }

                        velocityTracker.addMovement(event);
                        // Velocity is measured in pixels per second and then divided by the
                        // density to give dp per second; negative values mean upward movement.
                        velocityTracker.computeCurrentVelocity(1000);
                        int index = event.getActionIndex();
                        int id = event.getPointerId(index);
                        float yVel = velocityTracker.getYVelocity(id) / ScreenUtils.getDensity(service);

                        // Only an upward speed beyond 100 dp per second counts as a dismiss. For
                        // example -250 dp/s qualifies, while -60 dp/s or any downward motion is
                        // ignored, and so is every move after the first dismiss or tap.
                        if(yVel > minSwipeSpeed || pressed) {
                            return false;
                        }

                        // The card's current top margin is read before the animators are
                        // cancelled, so the slide-out starts from wherever the card is now.
                        int value = (Integer) dropper.getAnimatedValue();
                        pressed = true;

                        if(dropper != null) {
                            dropper.cancel();

                        }

                        if(textMover != null) {
                            textMover.cancel();
                        }

                        if(imageMover != null) {
                            imageMover.cancel();
                        }

                        notiShade.setVisibility(View.INVISIBLE);

                        // With begin and pass both zero, interpolateDrop reduces to 1 - i, so this
                        // animator runs from value back to dropStart over end (200 ms) and then
                        // stops the service when it finishes.
                        dropper = ValueAnimator.ofInt((int)(dropStart * ScreenUtils.getDensity(service)), value);
                        dropper.setDuration(end);
                        dropper.setRepeatCount(0);
                        dropper.setInterpolator(new Interpolator() {
                            @Override
                            public float getInterpolation(float i) {
                                return interpolateDrop(0, 0, end, i, false);
                            }
                        });

                        dropper.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                if(notiBack == null) {
                                    return;
                                }

                                RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
                                backParams.topMargin = (Integer)valueAnimator.getAnimatedValue();
                                notiBack.setLayoutParams(backParams);
                            }
                        });

                        dropper.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                service.stopSelf();
                            }
                        });

                        dropper.start();
                        return true;
                    // Treats the release as a tap only when the card rests exactly at dropEnd,
                    // i.e. during a hold and not while it is dropping or leaving; otherwise the
                    // event is not consumed.
                    case MotionEvent.ACTION_UP:
                        Integer padding = (Integer) dropper.getAnimatedValue();

                        if(padding != (int) (dropEnd * ScreenUtils.getDensity(service))) {
                            return false;
                        }else if(pressed) {
                            return true;
                        }

                        // Stopping both the drop animation and the timer keeps the card from
                        // leaving or the service from stopping while the tap is handled here.
                        dropper.cancel();
                        destroy.cancel();
                        pressed = true;

                        Intent mainIntent;
                        if (isBadgeNotification()){
                            Analytics analytics = Analytics.INSTANCE;
                            Bundle badgeBundle = new Bundle();
                            badgeBundle.putString("PID", badgeInfo.pid);
                            analytics.logEvent("BADGE_COMPLETE_NOTIFICATION_CLICK", badgeBundle);

                            Context context = AppManager.getContext();
                            boolean shouldStartAnActivity = true;

                            // When the app is in the foreground with GameDetails as the current
                            // context, the open screen is moved to its details page and scrolled
                            // to the top instead of starting a new activity.
                            if (context instanceof GameDetails) {
                                if (TimeHelper.getCurrentApp(context).equals(context.getPackageName())) {
                                    shouldStartAnActivity = false;
                                    GameDetailsViewPager gameDetailsViewPager = ((GameDetails) context).getViewPager();
                                    if (gameDetailsViewPager != null) {
                                        if (gameDetailsViewPager.getCurrentItem() != GameDetails.DETAILS_PAGE) {
                                            gameDetailsViewPager.setCurrentItem(GameDetails.DETAILS_PAGE);
                                        }
                                        gameDetailsViewPager.getGameDetailsFragment().scrollToTop();
                                    }
                                }
                            }

                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a Service context rather than an Activity.
                            if (shouldStartAnActivity) {
                                mainIntent = new Intent(NotificationService.this, MainActivity.class)
                                        .putExtra("pid", badgeInfo.pid)
                                        .putExtra("from_unlock_notif", "badge")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mainIntent);
                            }
                        }
                        else {
                            // Non-badge taps open MainActivity; only a time-tracking failure card
                            // adds the game id and the from_tt_fail flag.
                            mainIntent = new Intent(service, MainActivity.class);
                            if (timeTrackFailed) {
                                mainIntent.putExtra("pid", gamePid);
                                mainIntent.putExtra("from_tt_fail", true);
                            }
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mainIntent);
                        }

                        service.stopSelf();
                        return true;
                    default:
                        return false;
                }
            }
        });

        // If newStats is null, the filter loop below stops at once and no code is removed.
        newStats = (StatsBundle) intent.getSerializableExtra("newStats");
        title = intent.getStringExtra("title");
        if(title != null) {
            title = title.toUpperCase();
        }

        boolean hasGroup;
        List<Integer> remove = new LinkedList<>();
        // Removes the GXP, UNITS and PXP codes whose gain is zero or negative, so no section ever
        // shows "+0".
        for(int i : ints) {
            if(newStats == null) {
                break;
            }else if(i == GXP && newStats.gxpAdded <= 0) {
                remove.add(i);
            }else if(i == UNITS && newStats.getUnitsAdded() <= 0) {
                remove.add(i);
            }else if(i == PXP && newStats.pxpAdded <= 0) {
                remove.add(i);
            }
        }

        ints.removeAll(remove);
        int dailyPlayGroupLocation = -1;

        // Counts sections and images. When a code shares a group with the one before it, the
        // section is listed in stayInts and the image count drops by one. Example: [GXP,
        // GAME_LEVEL, UNITS] gives 3 sections, stayInts [1] and 2 images.
        for(int i = 0; i < ints.size(); i++) {
            numSections = numSections + 1;
            numImages = numImages + 1;

            // Records the one-based image position of the daily play section; the flame animation
            // is triggered from this value.
            if (ints.get(i) == DAILY_PLAY_COMPLETE) {
                dailyPlayGroupLocation = (int) (numImages);
            }

            if(i == 0) {
                continue;
            }

            hasGroup = false;

            for(List<Integer> group : groups) {
                if(!group.contains(ints.get(i)) || !group.contains(ints.get(i - 1))) {
                    continue;
                }

                hasGroup = true;
                break;
            }

            if(!hasGroup) {
                continue;
            }

            // numSections was already increased for this pass, so this adds the current index i.
            stayInts.add((int)(numSections) - 1);
            numImages = numImages - 1;
        }//end for i

        // For example, 3 sections give 3*2500 + 2*500 + 200 + 200 = 8900 ms and 1 section gives
        // 3100 ms.
        int totalTime = (int)(numSections * pause + (numSections - 1) * transition + begin + end);

        // A welcome card lasts a fixed 200 + 200 + 4000 = 4400 ms, whatever other codes are
        // present.
        if(ints.contains(WELCOME)) {
            totalTime = begin + end + welcomeLength;
        }

        // This only happens when every code was filtered out: 0 sections give 0 - 500 + 400 = -100
        // ms.
        if(totalTime <= 0) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // lastValue is the resting margin in pixels; the tap check and the first-section flame
        // trigger compare against it exactly.
        final int lastValue = (int) (dropEnd * ScreenUtils.getDensity(this));
        dropper = ValueAnimator.ofInt((int)(dropStart * ScreenUtils.getDensity(this)), lastValue);
        dropper.setDuration(totalTime);
        dropper.setRepeatCount(0);
        final int passTime = totalTime;
        // interpolateDrop ramps from 0 to 1 during the first begin ms, holds at 1 and falls back
        // to 0 during the last end ms, so the card drops, waits and leaves. A time-tracking
        // failure card stays at 1 at the end.
        dropper.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float i) {
                return interpolateDrop(begin, passTime - begin - end, end, i, timeTrackFailed);
            }
        });

        // A flame in the first image plays when the card comes to rest; a flame in a later image
        // plays when the image column reaches that image.
        int flameCheck = -1;
        if(dailyPlayGroupLocation != -1) {
            flameCheck = dailyPlayGroupLocation;
        }

        final int finalFlameCheck = flameCheck;
        dropper.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if(notiBack == null) {
                    return;
                }

                RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
                backParams.topMargin = (Integer)valueAnimator.getAnimatedValue();
                notiBack.setLayoutParams(backParams);

                if (dailyPlayFlameView != null && backParams.topMargin == lastValue &&
                        !dailyPlayFlameView.isAnimating() && finalFlameCheck == 1) {
                    dailyPlayFlameView.playAnimation();
                }
            }
        });

        // A single section needs no scrolling, so the movers are created only for two or more
        // sections and stay null otherwise.
        if(numSections > 1) {
            // Total upward scroll of the right column. With 3 sections at density 2 it is 92 * 2 *
            // 2 = 368 px, reached in steps by interpolateMove.
            final int backOffset = (int) (ScreenUtils.getDensity(this) * textHeight * (numSections - 1));
            textMover = ValueAnimator.ofInt(0, backOffset);

            textMover.setDuration(totalTime);
            textMover.setRepeatCount(0);
            textMover.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float i) {
                    return interpolateMove(i, false);
                }
            });
            textMover.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if(notification == null) {
                        return;
                    }

                    int secValue = (Integer)valueAnimator.getAnimatedValue();
                    LinearLayout rightLayout = notification.findViewById(R.id.notiRight);
                    rightLayout.setPadding(0, -secValue, 0, 0);
                }
            });

            // Left-column offset at which the daily play image is in view; the flame is started
            // when imageMover lands exactly on it.
            final int flameStop = (int) (ScreenUtils.getDensity(this) * imageHeight * (dailyPlayGroupLocation - 1));
            // The image column scrolls only numImages - 1 steps, because grouped sections reuse
            // the image above them.
            imageMover = ValueAnimator.ofInt(0, (int)((numImages - 1) * (imageHeight * ScreenUtils.getDensity(this))));
            imageMover.setDuration(totalTime);
            imageMover.setRepeatCount(0);
            imageMover.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float i) {
                    return interpolateMove(i, true);
                }
            });
            imageMover.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if(notification == null) {
                        return;
                    }

                    int secValue = (Integer)valueAnimator.getAnimatedValue();
                    LinearLayout leftLayout = notification.findViewById(R.id.notiLeft);
                    leftLayout.setPadding(0, -secValue, 0, 0);

                    if(dailyPlayFlameView != null && secValue == flameStop &&
                            !dailyPlayFlameView.isAnimating() && finalFlameCheck > 1) {
                        dailyPlayFlameView.playAnimation();
                    }
                }
            });
        }

        // Badge cards use the wider width, to match the widened background set earlier.
        int notiWidth = notificationWidth;

        if (isBadgeNotification())
            notiWidth = badgeNotificationWidth;

        // The overlay cannot take focus, so key input stays with the app underneath. Touches
        // outside its bounds pass through to the windows behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (notiWidth * ScreenUtils.getDensity(this)),
                (int)(notificationHeight * ScreenUtils.getDensity(this)), AppManager.getOverlayPermissionType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // Adding the overlay can fail, for example without overlay permission; the service then
        // stops without showing anything.
        try {
            windowManager.addView(notification, params);
        }catch(WindowManager.BadTokenException e) {
            e.printStackTrace();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        final NotificationService serviceFinal = this;
        // The stop delay counts from now while the animations start animationWait later, so with
        // 8900 ms of animation the service stops 9800 ms from now, 500 ms after the slide-out
        // ends.
        timer = new Timer();
        destroy = new TimerTask() {
            @Override
            public void run() {
                serviceFinal.stopSelf();
            }
        };

        // A time-tracking failure card has no timer, so it stays until the user flicks it away or
        // taps it.
        if(!timeTrackFail) {
            timer.schedule(destroy, totalTime + destroyOffset);
        }

        // Posting the start after animationWait gives the newly added window time to lay out
        // before anything moves; the three animators share one duration and start together.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set = new AnimatorSet();

                if(numSections > 1) {
                    set.play(dropper).with(imageMover).with(textMover);
                }else{
                    set.play(dropper);
                }

                set.start();
            }
        }, animationWait);

        LinearLayout rightLayout = notification.findViewById(R.id.notiRight);
        LinearLayout leftLayout = notification.findViewById(R.id.notiLeft);

        // Each section's ring fill is delayed to match its hold: 400 + 200 = 600 ms for the first,
        // then 3600 ms and 6600 ms, each step being pause plus transition.
        int currentDelay = animationWait + begin;
        boolean first = true;
        int currentInt;
        View[] temp;

        for(int i = 0; i < ints.size(); i++) {
            currentInt = ints.get(i);
            temp = getAppropriateView(currentInt, currentDelay);
            currentDelay = currentDelay + pause + transition;
            View textNotification = temp[0];
            View infoNotification = temp[1];

            // The first section sits textTop dp from the top; later ones are spaced so that each
            // scroll step of textMover and imageMover brings the next one into place.
            if(first) {
                infoNotification.setPadding(0, (int) (textTop * ScreenUtils.getDensity(this)), 0, 0);
                first = false;
            }else{
                infoNotification.setPadding(0, (int) (notificationSpace * ScreenUtils.getDensity(this)), 0, 0);
                textNotification.setPadding(0, (int) (imageSpace * ScreenUtils.getDensity(this)), 0, 0);
            }

            // A grouped section's image view is built but never attached, so the previous
            // section's image stays in view while its text changes.
            if(!stayInts.contains(i)) {
                leftLayout.addView(textNotification);
            }

            // Horizontal nudges: +10 px for most codes and +5 for daily play. A time-tracking
            // failure first takes the +10 here and then -5 below, ending at +5.
            if (!isBadgeNotification() && !isDailyPlayNotification(currentInt)) {
                infoNotification.setPadding(infoNotification.getPaddingLeft() + ScreenUtils.getPixels(this, 10), infoNotification.getPaddingTop(), infoNotification.getPaddingRight(), infoNotification.getPaddingBottom());
            }
            else if (isDailyPlayNotification(currentInt)) {
                infoNotification.setPadding(infoNotification.getPaddingLeft() + ScreenUtils.getPixels(this, 5), infoNotification.getPaddingTop(), infoNotification.getPaddingRight(), infoNotification.getPaddingBottom());
            }

            if (currentInt == DAILY_PLAY_COMPLETE) {
                textNotification.setPadding(textNotification.getPaddingLeft(), textNotification.getPaddingTop() + ScreenUtils.getPixels(this, 2), textNotification.getPaddingRight(), textNotification.getPaddingBottom());
            }

            if (isTimeTrackingFailNotification(currentInt)) {
                infoNotification.setPadding(infoNotification.getPaddingLeft() - ScreenUtils.getPixels(this, 5), infoNotification.getPaddingTop(), infoNotification.getPaddingRight(), infoNotification.getPaddingBottom());
            }

            rightLayout.addView(infoNotification);
        }

        return super.onStartCommand(intent, flags, startId);
    }//end onStartCommand

    private boolean isBadgeNotification() {
        return badgeInfo != null;
    }

    private boolean isDailyPlayNotification(int currentInt) {
        return currentInt == DAILY_PLAY_COMPLETE || currentInt == DAILY_PLAY_REWARD_EARNED;
    }

    private boolean isTimeTrackingFailNotification(int currentInt) {
        return currentInt == TIME_TRACK_FAIL_1 || currentInt == TIME_TRACK_FAIL_2;
    }

    /**
     * Inflates the left image view and the right text view for one code, fills them by code, and
     * returns them in that order. delay is passed on so that progress rings fill when the section
     * appears.
     */
    private View[] getAppropriateView(int code, final long delay) {
        View textNotification = layoutInflater.inflate(R.layout.notification_image, null);
        View infoNotification = layoutInflater.inflate(R.layout.notification_info, null);

        final NotificationPackage pack = new NotificationPackage(textNotification, infoNotification);

        // A ring is built for every code, but only the sections that pass it on display it.
        int color = R.attr.colorAccent;
        final ProgressRingDrawable progressRingDrawable = new ProgressRingDrawable(this, color,
                ScreenUtils.getPixels(this, progRadius), ScreenUtils.getPixels(this, progThickness), R.attr.drawableBackground);

        // A code not listed here leaves both views exactly as inflated.
        switch(code) {
            case GAME_LEVEL:
                notificationGameLevel(pack, progressRingDrawable, delay);
                break;
            case PXP:
                notificationPXP(pack, progressRingDrawable, delay);
                break;
            case PLAYER_LEVEL:
                notificationPlayerLevel(pack, progressRingDrawable, delay);
                break;
            case UNITS:
                notificationUnits(pack);
                break;
            case GXP:
                notificationGXP(pack, progressRingDrawable, delay);
                break;
            case WELCOME:
                notificationWelcome(pack, progressRingDrawable, delay);
                break;
            case BADGE_COMPLETE:
                notificationBadgeComplete(pack);
                break;
            case DAILY_PLAY_COMPLETE:
                notificationDailyPlayComplete(pack, delay);
                break;
            case DAILY_PLAY_REWARD_EARNED:
                notificationDailyPlayReward(pack);
                break;
            case TIME_TRACK_FAIL_1:
                notificationTimeTrackingFail(pack, timeTrackFailMessage1);
                break;
            case TIME_TRACK_FAIL_2:
                notificationTimeTrackingFail(pack, timeTrackFailMessage2);
                break;
        }

        View[] viewArray = {textNotification, infoNotification};

        // This runs before the posted animation start, so the flame view is assigned before any
        // update listener checks for it.
        if (code == DAILY_PLAY_COMPLETE) {
            dailyPlayFlameView = textNotification.findViewById(R.id.notiFlame);
            if (AppManager.isLightTheme()) {
                dailyPlayFlameView.setAnimation(R.raw.flame_lighttheme);
            }
        }

        return viewArray;
    }

    /**
     * Hides the avatar, side level texts and outline icon, which are used only by the welcome,
     * badge and failure sections.
     */
    private void removeAvatar(NotificationPackage pack) {
        pack.sideShadowText.setVisibility(View.GONE);
        pack.sideLevelText.setVisibility(View.GONE);
        pack.playerIcon.setVisibility(View.GONE);
        pack.circleIcon.setVisibility(View.GONE);
    }

    /**
     * The ring fills to the player's progress within the level, for example 300 / 1200 = 0.25 of a
     * full circle.
     */
    private void notificationPXP(NotificationPackage pack, ProgressRingDrawable progressRingDrawable, final long delay) {
        delayProgressAnimation(pack.progressIcon, progressRingDrawable, delay);

        progressRingDrawable.setFinalPercentage(newStats.pxp / (float) newStats.pxpForPlayerLevel);
        progressRingDrawable.setStartingPercentage(0);
        String num = "" + newStats.playerLevel;
        pack.levelText.setText(num);
        num = "+" + newStats.pxpAdded;
        pack.pointsText.setText(num);
        // The time economy labels the gain as XP; any other economy version uses the PXP label.
        pack.wordText.setText(getString(newStats.economyVersion == Game.TIME_ECONOMY ? R.string.notification_xp : R.string.notification_pxp));
        pack.gameText.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(pack);
    }

    /**
     * Shows the level-up text in place of the points; the word label is hidden because there is no
     * number to label.
     */
    private void notificationPlayerLevel(NotificationPackage pack, ProgressRingDrawable progressRingDrawable, final long delay) {
        delayProgressAnimation(pack.progressIcon, progressRingDrawable, delay);

        progressRingDrawable.setFinalPercentage(newStats.pxp / (float) newStats.pxpForPlayerLevel);
        progressRingDrawable.setStartingPercentage(0);
        String num = "" + newStats.playerLevel;
        pack.levelText.setText(num);

        pack.wordText.setVisibility(View.GONE);
        pack.pointsText.setText(getString(R.string.notification_level_up));

        // German text gets the smaller size, presumably so the longer phrase fits.
        if(Translator.getLanguage().equals("de")) {
            pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        }

        pack.gameText.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(pack);
    }

    /**
     * The game accent colour on the ring tells game progress apart from player progress; the title
     * extra names the game.
     */
    private void notificationGXP(NotificationPackage pack, ProgressRingDrawable progressRingDrawable, final long delay) {
        int color = ContextKt.getAttrColor(this, R.attr.gameAccent);
        progressRingDrawable.setTopColor(color);
        progressRingDrawable.setFinalPercentage(newStats.gxp / (float) newStats.gxpForLevel);
        progressRingDrawable.setStartingPercentage(0);
        delayProgressAnimation(pack.progressIcon, progressRingDrawable, delay);

        String num = "" + newStats.gameLevel;
        pack.levelText.setText(num);
        num = "+" + newStats.gxpAdded;
        pack.pointsText.setText(num);
        pack.wordText.setText(getString(R.string.notification_gxp));
        pack.gameText.setText(title);
        removeAvatar(pack);
    }

    /**
     * Uses the game value and its per-level target rather than GXP, and in the time economy the
     * label says stage instead of level.
     */
    private void notificationGameLevel(NotificationPackage pack, ProgressRingDrawable progressRingDrawable, final long delay) {
        int color = ContextKt.getAttrColor(this, R.attr.gameAccent);
        progressRingDrawable.setTopColor(color);
        progressRingDrawable.setFinalPercentage(newStats.getGameValue() / (float) newStats.getGameValueForLevel());
        progressRingDrawable.setStartingPercentage(0);
        delayProgressAnimation(pack.progressIcon, progressRingDrawable, delay);

        String num = "" + newStats.gameLevel;
        pack.levelText.setText(num);
        pack.wordText.setVisibility(View.GONE);
        pack.pointsText.setText(getString(newStats.economyVersion == Game.TIME_ECONOMY ? R.string.notification_time_stage_up : R.string.notification_level_up));

        if(Translator.getLanguage().equals("de")) {
            pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        }

        pack.gameText.setText(title);
        removeAvatar(pack);
    }

    private void notificationUnits(NotificationPackage pack) {
        // If the icon cannot be created, the section is still shown, only without its icon.
        try {
            Drawable icon = ContextKt.createDrawable(this, R.drawable.icon_units);
            pack.progressIcon.setImageDrawable(icon);
        }catch(Throwable e) {
        }

        String num = "+" + Translator.getFormattedNumber(newStats.getUnitsAdded());
        pack.pointsText.setText(num);
        pack.levelText.setVisibility(View.GONE);
        pack.wordText.setText(getString(R.string.units_cap));
        pack.gameText.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(pack);
    }

    /**
     * Shows the user's avatar and player level; the game value selects between the welcome and
     * welcome-back titles.
     */
    private void notificationWelcome(NotificationPackage pack, ProgressRingDrawable progressRingDrawable, final long delay) {
        User user = UserManager.INSTANCE.localUser();

        ImageHelper imageHelper = ImageHelper.INSTANCE;
        imageHelper.displayImageFromUrl(user.avatarUrl, pack.playerIcon);
        delayProgressAnimation(pack.progressIcon, progressRingDrawable, delay);

        progressRingDrawable.setFinalPercentage(newStats.pxp / (float)newStats.pxpForPlayerLevel);
        progressRingDrawable.setStartingPercentage(0);

        String num;
        // The level is zero-padded to two digits: level 7 shows "07" and level 12 shows "12". The
        // same text goes to both side labels.
        if(newStats.playerLevel >= 10) {
            num = "";
        }else{
            num = "0";
        }

        num = num + newStats.playerLevel;
        pack.sideLevelText.setText(num);

        if(newStats.playerLevel >= 10) {
            num = "";
        }else{
            num = "0";
        }

        num = num + newStats.playerLevel;
        pack.sideShadowText.setText(num);

        pack.levelText.setVisibility(View.GONE);

        String gameText = newStats.getGameValue() == 0 ? getString(R.string.welcome) : getString(R.string.welcome_back);
        pack.gameText.setText(gameText.toUpperCase());

        pack.wordText.setVisibility(View.GONE);
        pack.pointsText.setText(user.getName().toUpperCase());
        pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);

        ViewGroup.LayoutParams pointsTextLayoutParams = pack.pointsText.getLayoutParams();
        pointsTextLayoutParams.width = (int) (welcomeNameMax * ScreenUtils.getDensity(this));
        pack.pointsText.setLayoutParams(pointsTextLayoutParams);
    }//end notificationWelcome

    /**
     * Shows the new streak both inside a full progress ring and in the main line, alongside the
     * flame animation view.
     */
    private void notificationDailyPlayComplete(NotificationPackage pack, final long delay) {
        pack.sideShadowText.setVisibility(View.GONE);
        pack.sideLevelText.setVisibility(View.GONE);
        pack.levelText.setVisibility(View.GONE);
        pack.wordText.setVisibility(View.GONE);
        int dailyPlayNewStreak = newStats.dpNewStreak;

        // The ring starts at 45 degrees, sweeps a full 360 and draws the streak number at full
        // alpha (255) in its centre.
        DailyPlayProgressRing ring = (DailyPlayProgressRing) new DailyPlayProgressRing(this, R.attr.dailyPlayMainProgress,
                ScreenUtils.getPixels(this, dailyPlayRadius), ScreenUtils.getPixels(this, dailyPlayStrokeWidth),
                R.attr.dailyPlayInactive).removeBackground(true).setStartAngle(dailyPlayStartAngle, dailyPlayTotalAngle);
        ring.drawText(String.valueOf(dailyPlayNewStreak), ContextKt.getAttrColor(this, R.attr.dailyPlayActiveNumbers),
                ScreenUtils.getPixels(this, dailyPlayProgressBarTextSize), 255, this);
        pack.flameAnimation.setVisibility(View.VISIBLE);
        ring.setFinalPercentage(1);
        ring.setIncrementalPercentage(0);
        delayProgressAnimation(pack.progressIcon, ring, delay);

        String gameText = getString(R.string.daily_play_noti_complete);
        pack.gameText.setText(gameText);
        pack.gameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyPlaySubTextSize);

        String pointsText = getString(R.string.daily_play_noti_streak);
        pointsText = StringHelper.insertString(pointsText, String.valueOf(dailyPlayNewStreak));
        pack.pointsText.setText(pointsText);
        pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyPlayMainTextSize);

        ViewGroup.LayoutParams pointsTextLayoutParams = pack.pointsText.getLayoutParams();
        pointsTextLayoutParams.width = (int) (dailyPlayLength * ScreenUtils.getDensity(this));
        pack.pointsText.setLayoutParams(pointsTextLayoutParams);

        ViewGroup.LayoutParams gameTextLayoutParams = pack.gameText.getLayoutParams();
        gameTextLayoutParams.width = (int) (dailyPlayLength * ScreenUtils.getDensity(this));
        pack.gameText.setLayoutParams(gameTextLayoutParams);

        // The main line shrinks in 1 dip steps from 15 down to 10 to fit the 120 dp width set
        // above.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pack.pointsText, dailyPlaySubTextSize,
                dailyPlayMainTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Shows the reward amount with the units icon set into the text; this section has no progress
     * ring.
     */
    private void notificationDailyPlayReward(NotificationPackage pack) {
        pack.sideShadowText.setVisibility(View.GONE);
        pack.sideLevelText.setVisibility(View.GONE);
        pack.levelText.setVisibility(View.GONE);
        pack.wordText.setVisibility(View.GONE);
        int dailyPlayReward = newStats.dpReward;

        String gameText = getString(R.string.daily_play_noti_generic_bonus);
        pack.gameText.setText(gameText);
        pack.gameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyPlaySubTextSize);

        String pointsText = getString(R.string.daily_play_noti_reward);
        pointsText = StringHelper.insertString(pointsText, String.valueOf(dailyPlayReward));
        Drawable unit = ContextKt.createDrawable(this, R.drawable.icon_units);
        SpannableStringBuilder unitsText = StringHelper.insertDrawable(pointsText, unit,
                ScreenUtils.getPixels(this, dailyPlayUnitSize), ScreenUtils.getPixels(this, timeTrackingFailMainTextSize));
        pack.pointsText.setText(unitsText);
        pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyPlayMainTextSize);
    }

    /**
     * Shows the badge image enlarged, with the badge name and a fixed completion line.
     */
    private void notificationBadgeComplete(NotificationPackage pack) {
        pack.sideLevelText.setVisibility(View.GONE);
        pack.sideShadowText.setVisibility(View.GONE);

        // Both dimensions are scaled by 1.4 on the same params object; compound assignment
        // truncates, so 40 px becomes 56 px.
        ViewGroup.LayoutParams progressIconLayoutParams = pack.playerIcon.getLayoutParams();
        progressIconLayoutParams.height *= 1.4;
        progressIconLayoutParams = pack.playerIcon.getLayoutParams();
        progressIconLayoutParams.width *= 1.4;

        ImageHelper imgHelper = ImageHelper.INSTANCE;
        imgHelper.displayImageFromUrl(badgeInfo.imgUrl, pack.playerIcon);

        pack.levelText.setVisibility(View.GONE);
        pack.gameText.setText(badgeInfo.name);
        pack.gameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyPlayProgressBarTextSize);

        pack.wordText.setVisibility(View.GONE);
        pack.pointsText.setText(R.string.badge_complete);
        pack.pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);

        ViewGroup.LayoutParams pointsTextLayoutParams = pack.pointsText.getLayoutParams();
        pointsTextLayoutParams.width = (int) (welcomeLength * ScreenUtils.getDensity(this));
        pack.pointsText.setLayoutParams(pointsTextLayoutParams);

        ViewGroup.LayoutParams gameTextLayoutParams = pack.gameText.getLayoutParams();
        gameTextLayoutParams.width = (int) (welcomeLength * ScreenUtils.getDensity(this));
        pack.gameText.setLayoutParams(gameTextLayoutParams);
    }

    /**
     * Shows an outline circle with "!" inside and the given message in the second points line; all
     * other text is hidden.
     */
    private void notificationTimeTrackingFail(NotificationPackage pack, String message) {

        pack.sideLevelText.setVisibility(View.GONE);
        pack.sideShadowText.setVisibility(View.GONE);
        pack.wordText.setVisibility(View.GONE);
        pack.gameText.setVisibility(View.GONE);
        pack.pointsText.setVisibility(View.GONE);
        pack.circleIcon.setVisibility(View.VISIBLE);

        // The outline is scaled by 1.6 in both dimensions, for example 50 px to 80 px.
        ViewGroup.LayoutParams iconLayoutParams = pack.circleIcon.getLayoutParams();
        iconLayoutParams.height *= timeTrackingFailOutlineMultiplier;
        iconLayoutParams = pack.circleIcon.getLayoutParams();
        iconLayoutParams.width *= timeTrackingFailOutlineMultiplier;

        Drawable icon = ContextKt.createDrawable(this, R.drawable.time_track_fail_outline);
        pack.circleIcon.setImageDrawable(icon);

        String gameText = "!";
        pack.levelText.setText(gameText);
        pack.levelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, timeTrackingFailExclamationTextSize);

        ViewGroup.MarginLayoutParams tempParams = (ViewGroup.MarginLayoutParams) pack.levelText.getLayoutParams();
        tempParams.setMargins(0, ScreenUtils.getPixels(this, 8), 0, 0);
        pack.levelText.setLayoutParams(tempParams);

        pack.points2Text.setVisibility(View.VISIBLE);
        pack.points2Text.setText(message);
        pack.points2Text.setText(message);
        pack.points2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, timeTrackingFailMainTextSize);
        pack.points2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, timeTrackingFailMainTextSize);

        tempParams = (ViewGroup.MarginLayoutParams) pack.points2Text.getLayoutParams();
        tempParams.setMargins(0, ScreenUtils.getPixels(this, 2), 0, 0);
        pack.points2Text.setLayoutParams(tempParams);

    }

    /**
     * Displays the ring in the view and starts its fill animation delay ms from now, on the thread
     * that called this method. delay uses the same clock as the animation start that
     * onStartCommand posts, which keeps the fill in step with its section.
     */
    private void delayProgressAnimation(final ImageView imageView, final ProgressRingDrawable progressRingDrawable, final long delay) {
        imageView.setImageDrawable(progressRingDrawable);
        final ValueAnimator progressAnimation = progressRingDrawable.getProgressFill();
        // Each frame pushes the animated fraction into the ring and invalidates the view, so the
        // fill redraws progressively.
        progressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percentage = (float)valueAnimator.getAnimatedValue();
                imageView.invalidateDrawable(progressRingDrawable.setIncrementalPercentage(percentage));
            }
        });
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressAnimation.start();
            }
        }, delay);
    }

    /**
     * Counts the grouped sections with index below max; this many fewer images come before section
     * max. Example: stayInts [1] gives 0 for max 1 and 1 for max 2.
     */
    private int getSetBack(int max) {
        int count = 0;
        for(int i = 0; i < max; i++) {
            if(!stayInts.contains(i)) {
                continue;
            }

            count = count + 1;
        }
        return count;
    }

    /**
     * Returns the fraction of the drop distance for animation fraction i, working in milliseconds
     * on a timeline of begin + pass + end.
     */
    private float interpolateDrop(int begin, int pass, int end, float i, boolean timeTrackFailed) {
        int total = begin + pass + end;
        float tmp;
        float canChange = 1.0f;

        // During the drop-in, total * i is the elapsed time in ms, so the result is elapsed /
        // begin: at 100 ms of a 200 ms begin it is 0.5.
        if(i < begin / (float)total) {
            tmp = total * (i / (float) begin);
            return tmp;
        }else if(i < (begin + pass) / (float)total) {
            return 1;
        }

        // In the slide-out, total * (1 - i) is the remaining time in ms, so with 31 ms left of 200
        // the result is 0.155, falling to 0 at the end.
        if(timeTrackFailed)
            return canChange;
        else
            return total * (1 - i) / (float) end;
    }

    /**
     * Maps the animation fraction to a scroll fraction: 0 before the first hold, a moving value
     * during transitions, a fixed value during holds, and 1 at any other time.
     */
    private float interpolateMove(float i, boolean image) {
        int totalWaitTime = (int)(pause * (numSections) + (numSections - 1) * transition + begin + end);

        if(i < begin / (float)totalWaitTime) {
            return 0;
        }

        // Transitions are tested before holds, so the widened hold edges only take effect outside
        // transitions, mainly in the first 100 ms of the slide-out.
        if(getTransitionPosition(i, image) >= 0) {
            return getTransitionPosition(i, image);
        }

        if(getHoldPosition(i, image) >= 0) {
            return getHoldPosition(i, image);
        }

        return 1;
    }

    /**
     * Finds the transition that contains this moment and interpolates linearly between the
     * neighbouring hold positions; returns -1 outside every transition.
     */
    private float getTransitionPosition(float position, boolean image) {
        float max = image ? numImages : numSections;
        max = max - 1;
        float barrier;
        float totalTimeLength = numSections * pause + (numSections - 1) * transition + begin + end;
        int setBack;
        float timePosition = totalTimeLength * position;
        float transitionEnd;
        float percentagePathToProgress;
        float transitionPercentageEnd;
        float transitionPercentageWidth;
        float transitionTotalWidth;
        // Transition i runs from begin + i*pause + (i-1)*transition to begin + i*(pause +
        // transition). With 3 sections in 8900 ms, the first runs from 2700 to 3200 ms.
        for(float i = 1; i < numSections; i++) {
            barrier = i * pause + (i - 1) * transition + begin;
            transitionEnd = i * pause + i * transition + begin;
            if(timePosition > barrier && timePosition < transitionEnd) {
                barrier = barrier / totalTimeLength;
                transitionEnd = transitionEnd / totalTimeLength;
                // For the image column, grouped sections before i reduce the step index, so the
                // image column makes fewer moves than the text column.
                setBack = image ? getSetBack((int)(i)) : 0;
                percentagePathToProgress = (i - 1 - setBack) / max;
                transitionPercentageEnd = (i - setBack) / max;
                transitionPercentageWidth = transitionPercentageEnd - percentagePathToProgress;
                transitionTotalWidth = transitionEnd - barrier;
                // Moving into a grouped section keeps the image column still, because the previous
                // image is reused.
                if(image && stayInts.contains((int)i)) {
                    return percentagePathToProgress;
                }
                // Worked example for text with 3 sections (max 2): at 2950 ms, halfway through the
                // first transition, the result is 0 + 0.5 * 0.5 = 0.25.
                return percentagePathToProgress + (position - barrier) * transitionPercentageWidth / transitionTotalWidth;
            }
        }//end for

        return -1;
    }//end getTransitionPosition

    /**
     * Returns the resting scroll fraction for the hold that contains this moment, or -1 when none
     * does.
     */
    private float getHoldPosition(float position, boolean image) {
        float max = image ? numImages : numSections;
        max = max - 1;
        float barrier;
        float totalTimeLength = numSections * pause + (numSections - 1) * transition + begin + end;

        position = totalTimeLength * position;

        for(float i = 0; i < numSections; i++) {
            barrier = begin + i * (pause + transition);

            // Hold i spans begin + i*(pause + transition) for pause ms, widened by 100 ms at each
            // end.
            if(position > barrier - pauseOverlow && position < barrier + pause + pauseOverlow) {
                float setBack = image ? getSetBack((int)(i) + 1) : 0;
                // setBack includes section i itself. For [GXP, GAME_LEVEL, UNITS] on the image
                // column, holds 0 and 1 both give 0 and hold 2 gives (2 - 1) / 1 = 1.
                return (i - setBack) / max;
            }
        }//end for

        return -1;
    }//end getHoldPosition
}//end NotificationService
