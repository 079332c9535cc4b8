/*
 * Shows a temporary overlay banner at the top of the screen that reports game or player progress
 * from the start intent, then removes itself. onStartCommand filters the requested types against
 * the before and after stats, counts text sections and image panels (consecutive types from one
 * group share an image), builds one image panel and one text panel per type, and adds the view
 * through WindowManager. ValueAnimators driven by custom interpolators run together: one slides
 * the banner down and back up, and, with more than one section, two more scroll the text and image
 * columns from section to section. A Timer stops the service after the animation and onDestroy
 * removes the view; a tap opens the app and a fast upward swipe retracts the banner early.
 */
package com.brinetia.shared.services;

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
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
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

import com.brinetia.shared.AppManager;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.badges.BadgeBundle;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.gamedetails.GameDetails;
import com.brinetia.shared.gamedetails.gameviews.GameDetailsViewPager;
import com.brinetia.shared.imageutils.ImageHelper;
import com.brinetia.shared.imageutils.ProgressBar;
import com.brinetia.shared.stringutils.Translator;
import com.brinetia.shared.timeplay.StatsBundle;
import com.brinetia.shared.timeplay.TimeHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationService extends Service {

    /**
     * Type codes carried in the "noti" integer-list extra; their order in that list is the order
     * the sections are shown, and getAppropriateView switches on them to fill each panel.
     */
    public static final int GXP = 0;
    public static final int GAME_LEVEL = 1;
    public static final int UNITS = 2;
    public static final int PXP = 3;
    public static final int PLAYER_LEVEL = 4;
    public static final int PERCENT = 5;
    public static final int WELCOME = 6;
    public static final int BADGE_UNLOCK = 7;
    public static final int BADGE_COMPLETE = 8;

    //consecutive types in the same group share one image panel
    private static final List<List<Integer>> groups = Arrays.asList(
            Arrays.asList(GXP, GAME_LEVEL),
            Arrays.asList(PXP, PLAYER_LEVEL, PERCENT)
    );

    private IBinder mBinder;

    private WindowManager windowManager;
    /**
     * Root overlay view; onDestroy removes it only when it has a window token, meaning addView
     * succeeded.
     */
    private View notification;
    private LayoutInflater layoutInflater;
    private ImageView notiShade;
    private RelativeLayout notiBack;

    /**
     * Stats before and after the event, from the "currStats" and "newStats" extras; every gain
     * shown is derived from newStats against currStats.
     */
    private StatsBundle currStats, newStats;
    private String title;
    /**
     * destroyTask stops the service once the animation is over; a tap cancels it and stops the
     * service directly.
     */
    private TimerTask destroyTask;
    private Timer timer;

    /**
     * stayInts holds list indices whose type shares a group with the previous entry; those
     * sections get no image panel of their own, so the image column holds numImages panels while
     * the text column holds numSections. The counts are floats so the position math below stays in
     * floating point.
     */
    private List<Integer> stayInts = new LinkedList<>();
    private float numSections = 0;
    private float numImages = 0;

    /**
     * dropper moves the banner's top margin; textMover and imageMover scroll the right and left
     * columns and are created only when there is more than one section.
     */
    private ValueAnimator dropper;
    private ValueAnimator textMover;
    private ValueAnimator imageMover;
    private BadgeBundle badgeInfo;

    /**
     * Layout sizes in dp; each use multiplies by ScreenUtils.getDensity to get pixels.
     */
    private static final int imageHeight = 94;
    private static final int imageSpace = 50;
    private static final int textHeight = 92;
    private static final int textTop = 9;
    private static final int notificationSpace = 52;
    private static final int notificationWidth = 188;
    private static final int badgeNotificationWidth = 228;
    private static final int notificationHeight = 95;
    private static final int dropEnd = 30;
    private static final int dropStart = -70;
    private static final int smallTextSize = 16;
    /**
     * Timing in milliseconds: begin is the slide-in, pause each section's hold, transition the
     * scroll between sections, end the slide-out. pauseOverlow widens each hold window,
     * destroyOffset delays the stop past the animation, and animationWait delays the animator
     * start after the view is added.
     */
    private static final int begin = 200;
    private static final int end = 200;
    private static final int pause = 2500;
    private static final int transition = 500;
    private static final int pauseOverlow = 100;
    private static final int destroyOffset = 900;
    private static final int animationWait = 400;
    private static final int welcomeNameMax = 100;
    private static final int welcomeLength = 4000;
    private static final float progRadius = 19.5f;
    private static final float progThickness = 3f;

    /**
     * True only when both bundles exist and the game level or gxp went up; onStartCommand drops a
     * GXP entry when this is false.
     */
    private boolean gxpCheck(){
        return currStats != null && newStats != null && (newStats.gLevel > currStats.gLevel || newStats.gxp > currStats.gxp);
    }

    /**
     * Same test on player level and pxp, used to drop PXP entries.
     */
    private boolean pxpCheck(){
        return currStats != null && newStats != null && (newStats.pLevel > currStats.pLevel || newStats.pxp > currStats.pxp);
    }

    /**
     * Maps animation time to a 0..1 position that rises linearly over the start share of the
     * total, stays at 1 for the hold share, and falls linearly over the end share. With 200, 2500,
     * 200 (total 2900): input 0.05 is below 200/2900≈0.069, so it returns 0.05*2900/200=0.725;
     * input 0.5 returns 1; input 0.98 returns 0.02*2900/200=0.29. With start and hold both zero it
     * reduces to 1-input.
     */
    private float interpolateDrop(float start, float hold, float end, float input){
        float total = start + hold + end;
        if(input < start/total) return input/start*total;
        else if(input < (start + hold)/total) return 1f;
        else return (1f - input)*total/end;
    }

    /**
     * Returns the scroll fraction while a section is parked, or -1 outside every hold window.
     * Section pos holds from begin+(pause+transition)*pos for pause ms, widened by pauseOverlow on
     * both sides, so the boundary instants that the strict comparisons in getTransitionPosition
     * exclude still land in a window. For images the index is reduced by the shared-image entries
     * up to pos, so a section reusing the previous image keeps the image column still.
     */
    private float getHoldPosition(float input, boolean images){
        float num = images ? numImages : numSections;
        // Same formula as timeNeeded when no WELCOME entry is present, so input*totalTime is
        // elapsed milliseconds.
        float totalTime = begin + pause*numSections + transition*(numSections-1) + end;
        float myTime = input*totalTime;
        for(float pos = 0; pos < numSections; pos++){
            if(myTime > begin + (pause + transition)*pos - pauseOverlow && myTime < begin + (pause + transition)*pos + pause + pauseOverlow){
                // Example: GXP, GAME_LEVEL, UNITS give numSections 3, numImages 2, stayInts {1}.
                // At pos 1 images get (1-1)/(2-1)=0, still the first image, while text gets
                // 1/2=0.5.
                return (pos-(images?getSetBack((int) pos +1):0))/(num -1);
            }
        }
        return -1f;
    }

    /**
     * Returns the scroll fraction during the transition into section start, or -1. Transition k
     * runs from begin+pause*k+transition*(k-1) for transition ms, and the fraction moves linearly
     * between the hold positions of sections k-1 and k. For images, a target section in stayInts
     * returns the starting position, so the image stays put while the text scrolls.
     */
    private float getTransitionPosition(float input, boolean images){
        float num = images ? numImages : numSections;
        float totalTime = begin + pause*numSections + transition*(numSections-1) + end;
        float myTime = input*totalTime;
        for(float start = 1; start < numSections; start++){
            float transStart = begin + pause*start + transition*(start-1);
            float transEnd = begin + pause*start + transition*start;
            if(myTime > transStart && myTime < transEnd){
                float actualTransStart = transStart/totalTime;
                float actualTransEnd = transEnd/totalTime;
                float stay = images ? (float)getSetBack((int) start):0f;
                // With the list above (total 8900 ms), transition 2 spans 5700 to 6200 ms; for
                // images stay is 1, so it moves 0 to 1, and for text it moves 0.5 to 1. Transition
                // 1 (2700 to 3200 ms) returns 0 for images because index 1 is in stayInts.
                float initialPresponse = (start-1-stay)/(num -1);
                float finalPresponse = (start-stay)/(num -1);
                float subAny = (input-actualTransStart)/(actualTransEnd - actualTransStart);
                if(images && stayInts.contains((int)start)) return initialPresponse;
                return initialPresponse + subAny*(finalPresponse-initialPresponse);
            }
        }
        return -1;
    }

    /**
     * Interpolator for both movers: 0 before begin, then a transition position if one applies,
     * else a hold position, else 1 once past the last hold. Transitions are checked first, so
     * where a widened hold window overlaps a transition the transition wins. The result scales the
     * animator range, e.g. 0.5 of the text range 184 dp (92*2) is 92 dp.
     */
    private float interpolateMove(float input, boolean images){
        float totalTime = begin + pause*numSections + transition*(numSections-1) + end;
        if(input < begin/totalTime) return 0f; //when to start moving
            //transition or pause positions
        else if(getTransitionPosition(input, images) >= 0) return getTransitionPosition(input, images);
        else if(getHoldPosition(input, images) >= 0) return getHoldPosition(input, images);
        else return 1f; //at the end
    }

    /**
     * Counts stayInts entries below upperLimit, i.e. earlier sections that reused an image and so
     * do not advance the image column. With stayInts {1}, getSetBack(1)=0 and getSetBack(2)=1.
     */
    private int getSetBack(int upperLimit){
        int setBack = 0;
        for(int i = 0; i < upperLimit; i++){
            if(stayInts.contains(i))
                setBack++;
        }
        return setBack;
    }

    /**
     * Shows the progress drawable at once but starts its fill animator only after delay ms, so
     * each ring fills when its section scrolls into view. Each animator frame pushes the value
     * into the drawable and invalidates it on the ImageView.
     */
    private void delayProgressAnimation(final ImageView img, final ProgressBar progBar, long delay){
        img.setImageDrawable(progBar);
        final ValueAnimator progAnimator = progBar.getProgressFill();
        progAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {  //update it with the drawable
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                Drawable d = progBar.setIncrementalPercentage(animatedValue);
                img.invalidateDrawable(d);
            }
        });
        // The Handler binds to the calling thread's looper, which is the main thread when reached
        // from onStartCommand, so the animator starts on the UI thread.
        Handler h = new Handler();
        h.postDelayed(new Runnable() { //for some start delay
            @Override
            public void run() {
                progAnimator.start();
            }
        }, delay);
    }

    /**
     * Inflates a fresh image panel and text panel, wraps them in a NotificationPackage, builds a
     * progress ring from resource colours (radius 19.5 dp, stroke 3 dp), and lets the per-type
     * method fill them. Index 0 of the result is the image panel and index 1 the text panel.
     */
    private View[] getAppropriateView(int type, long delay){
        View imgRep = layoutInflater.inflate(R.layout.notification_image, null);
        View textRep = layoutInflater.inflate(R.layout.notification_info, null);
        NotificationPackage np = new NotificationPackage(imgRep, textRep);
        ProgressBar progBar = new ProgressBar(ContextCompat.getColor(this, R.color.drawableBackground), ContextCompat.getColor(this, R.color.colorAccent), true, ScreenUtils.getPixels(this, progRadius), ScreenUtils.getPixels(this, progThickness));
        switch(type){
            case GXP: {
                notificationGXP(np, progBar, delay);
                break;
            }
            case GAME_LEVEL: {
                notificationGameLevel(np, progBar, delay);
                break;
            }
            case UNITS: {
                notificationUnits(np);
                break;
            }
            case PXP: {
                notificationPXP(np, progBar, delay);
                break;
            }
            case PLAYER_LEVEL: {
                notificationPlayerLevel(np, progBar, delay);
                break;
            }
            case PERCENT: {
                notificationGXPPercent(np, progBar, delay);
                break;
            }
            case WELCOME: {
                notificationWelcome(np, progBar, delay);
                break;
            }
            case BADGE_COMPLETE: {
                notificationBadgeComplete(np);
                break;
            }
        }
        return new View[]{imgRep, textRep};
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer discards the pending destroyTask; the window-token check keeps
        // removeView to a view that was actually added.
        super.onDestroy();
        if(timer != null) timer.cancel();
        if(notification != null && windowManager != null && notification.getWindowToken() != null)
            windowManager.removeView(notification);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A start while a banner is still attached shows nothing new; stopSelf without a start id
        // ends the whole service, so onDestroy also removes the banner already on screen.
        if(notification != null && notification.getParent() != null){
            this.stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Nothing is shown without an intent or a local user, whose name and avatar fill several
        // panels.
        if(intent == null || UserManager.INSTANCE.localUser() == null){
            this.stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutInflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);

        // A BadgeBundle extra marks a badge notification: wider banner and shade, and a tap that
        // opens the badge's game instead of just the app.
        Serializable appInfoSerial = intent.getSerializableExtra("BADGE_INFO");
        badgeInfo = appInfoSerial == null ? null : (BadgeBundle) appInfoSerial;

        notification = layoutInflater.inflate(R.layout.time_notification, null);
        notiBack = (RelativeLayout) notification.findViewById(R.id.notiBack);
        notiShade = (ImageView) notification.findViewById(R.id.notiShade);
        // Captured so the anonymous listeners below can reach the service, where this would mean
        // the listener.
        final NotificationService service = this;
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
        // Starts the banner above the screen at dropStart (-70 dp) so it stays hidden until
        // dropper slides it down.
        backParams.topMargin = (int) (ScreenUtils.getDensity(this)*dropStart);
        if(isBadgeNotification()){
            backParams.width = (int) (ScreenUtils.getDensity(this)*badgeNotificationWidth);
            notiShade.getLayoutParams().width = (int) (ScreenUtils.getDensity(this)*badgeNotificationWidth);
        }

        notiBack.setLayoutParams(backParams);

        // A fast upward swipe retracts the banner early; a release while it sits fully dropped
        // counts as a tap. pressed lets each of these happen at most once.
        notification.setOnTouchListener(new View.OnTouchListener() { //for dismissal if swipe up
            private VelocityTracker velocityTracker = null;
            private static final int minSwipeSpeed = -100;
            private boolean pressed = false;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
                        else velocityTracker.clear();
                        velocityTracker.addMovement(motionEvent);
                        // The shade is shown while a finger is down and hidden again when a swipe
                        // starts.
                        notiShade.setVisibility(View.VISIBLE);
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (velocityTracker == null) return false;
                        velocityTracker.addMovement(motionEvent);
                        // Velocity in pixels per second; dividing by density gives dp per second
                        // so the threshold is the same on every screen. Upward motion is negative,
                        // so only an upward speed above 100 dp/s passes.
                        velocityTracker.computeCurrentVelocity(1000/*pixels per sec*/);
                        int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                        final float normalized = velocityTracker.getYVelocity(pointerId)/ScreenUtils.getDensity(service); //make pixels constant
                        if(normalized > minSwipeSpeed || pressed) return false;
                        // The current top margin is read before the running animators are
                        // cancelled, so the retract starts from where the banner is.
                        int startVal = (int)dropper.getAnimatedValue();
                        pressed = true;
                        if(dropper != null) dropper.cancel();
                        if(textMover != null) textMover.cancel();
                        if(imageMover != null) imageMover.cancel();
                        notiShade.setVisibility(View.INVISIBLE);
                        // ofInt runs from dropStart to startVal, but the interpolator below
                        // returns 1-f, so the margin actually moves from startVal back up to
                        // dropStart over end ms. The service is not stopped here; destroyTask
                        // still stops it on its original schedule.
                        dropper = ValueAnimator.ofInt((int)(ScreenUtils.getDensity(service)*dropStart), startVal);
                        dropper.setDuration(end);
                        dropper.setRepeatCount(0);
                        dropper.setInterpolator(new Interpolator() {
                            @Override
                            public float getInterpolation(float f) {
                                return interpolateDrop(0f, 0, end, f);
                            }
                        });
                        dropper.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //update the position
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                if(notiBack == null) return;
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
                                backParams.topMargin = animatedValue;
                                notiBack.setLayoutParams(backParams); //without doing this it won't budge
                            }
                        });
                        dropper.start();
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // A release counts only when the drop animator sits exactly at dropEnd,
                        // i.e. during the hold; releases while sliding, or after a swipe replaced
                        // dropper, do nothing.
                        if((int) dropper.getAnimatedValue() != (int)(ScreenUtils.getDensity(service)*dropEnd)) return false;
                        if(!pressed) {
                            dropper.cancel();
                            // destroyTask is cancelled so the timer does not call stopSelf again
                            // after the stop below.
                            destroyTask.cancel();
                            pressed = true;
                            if(isBadgeNotification()){
                                Bundle params = new Bundle();
                                params.putString("PID", badgeInfo.pid);
                                Analytics.logEvent("BADGE_COMPLETE_NOTIFICATION_CLICK", params);
                                Context appContext = AppManager.getContext();
                                // When AppManager's context is a GameDetails and TimeHelper
                                // reports this package as current, that screen switches to the
                                // details page and scrolls to badges; otherwise the main activity
                                // is launched with the badge's pid.
                                if(appContext instanceof GameDetails && TimeHelper.getCurrentApp(appContext).equals(appContext.getPackageName())){
                                    GameDetailsViewPager viewPager = ((GameDetails) appContext).getViewPager();
                                    if (viewPager != null) {
                                        if(viewPager.getCurrentItem() != GameDetails.Companion.getDETAILS_PAGE()){
                                            viewPager.setCurrentItem(GameDetails.Companion.getDETAILS_PAGE());
                                        }
                                        viewPager.getGameDetailsFragment().scrollToBadges();
                                    }
                                }else{
                                    Intent goToGameDetails = new Intent(NotificationService.this, AppManager.mainActivityClass);
                                    goToGameDetails.putExtra("pid", badgeInfo.pid);
                                    goToGameDetails.putExtra("FROM_BADGE_NOTIFICATION", "true");
                                    // A Service is not an activity, so starting an activity from
                                    // it needs FLAG_ACTIVITY_NEW_TASK.
                                    goToGameDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(goToGameDetails);
                                }
                                service.stopSelf();
                            }else{
                                Intent goToHost = new Intent(service, AppManager.mainActivityClass);
                                goToHost.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(goToHost);
                                service.stopSelf();
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Either stats extra may be missing; the filter below then keeps every requested type.
        currStats = (StatsBundle) intent.getSerializableExtra("currStats");
        newStats = (StatsBundle) intent.getSerializableExtra("newStats");
        title = intent.getStringExtra("title"); //title is game name
        if(title !=  null)
            title = title.toUpperCase();

        // Types with no gain are collected first and removed afterwards, because removing while
        // iterating the list would throw ConcurrentModificationException. removeAll drops every
        // occurrence of each collected value.
        List<Integer> integerList = intent.getIntegerArrayListExtra("noti");
        List<Integer> removeList = new LinkedList<>();
        for(int i : integerList){
            if(currStats != null && newStats != null && ((i == GXP && !gxpCheck()) || (i == UNITS && newStats.units <= currStats.units) || (i == PXP && !pxpCheck())))
                removeList.add(i);
        }
        integerList.removeAll(removeList);

        //To calculate position of notification, easier to use float than ints
        outer: for(int leng = 0; leng < integerList.size(); leng++){
            // Each entry adds a text section and an image; an entry whose type shares a group with
            // the previous one records its index in stayInts and gives the image back. Example:
            // GXP, GAME_LEVEL, UNITS end with numSections 3, numImages 2, stayInts {1}.
            numSections++;
            numImages++;
            if(leng == 0) continue;
            for(List<Integer> group : groups){
                if(group.contains(integerList.get(leng)) && group.contains(integerList.get(leng-1))){
                    stayInts.add((int)numSections-1); //position needs to be changed later
                    numImages--;
                    continue outer;
                }
            }
        }
        // A WELCOME entry fixes the length at 4400 ms (4000+200+200); otherwise it is begin, one
        // pause per section, one transition between sections, and end. Three sections give
        // 200+7500+1000+200=8900 ms.
        int timeNeeded;
        if(integerList.contains(WELCOME)) timeNeeded = welcomeLength + begin + end;
        else timeNeeded = (int) (begin + pause*numSections + transition*(numSections-1) + end);

        // An empty list gives 200+0-500+200=-100, so nothing is shown and the service stops.
        if(timeNeeded <= 0){
            this.stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        //start by assuming there is only one view (which slides into place and doesn't change)
        dropper = ValueAnimator.ofInt((int)(ScreenUtils.getDensity(this)*dropStart), (int)(ScreenUtils.getDensity(this)*dropEnd));
        // All animators share this duration so their fractions line up with the time math in the
        // interpolators.
        dropper.setDuration(timeNeeded);
        dropper.setRepeatCount(0);
        //when everything is over, slide back out - so calculate the total time needed, then get the percent at which to go back into the drop position
        final int duration = timeNeeded;
        dropper.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float f) {
                // The hold is whatever lies between begin and end, so the banner stays dropped for
                // duration-400 ms.
                return interpolateDrop(begin, duration-begin-end, end, f);
            }
        });
        dropper.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //update the position
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if(notiBack == null) return;
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) notiBack.getLayoutParams();
                backParams.topMargin = animatedValue;
                notiBack.setLayoutParams(backParams); //without doing this it won't budge
            }
        });
        if(numSections > 1){
            // One textHeight per section after the first; the negative top padding below pulls the
            // right column up so section k is in view at fraction k/(numSections-1).
            textMover = ValueAnimator.ofInt(0, (int) (ScreenUtils.getDensity(this)*textHeight*(numSections -1)));
            textMover.setDuration(timeNeeded);
            textMover.setRepeatCount(0);
            textMover.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float f) {
                    return interpolateMove(f, false);
                }
            });
            //in between, need to move the texts into place
            textMover.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //update the position
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if(notification == null) return;
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    LinearLayout rType = (LinearLayout) notification.findViewById(R.id.notiRight);
                    rType.setPadding(0, -animatedValue, 0, 0); //set negative top padding
                }
            });
            //also move the image, although it's more complicated
            imageMover = ValueAnimator.ofInt(0, (int) (ScreenUtils.getDensity(this)*imageHeight*(numImages -1)));
            imageMover.setDuration(timeNeeded);
            imageMover.setRepeatCount(0);
            imageMover.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float f) {
                    return interpolateMove(f, true);
                }
            });
            imageMover.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //update the position
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if(notification == null) return;
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    LinearLayout lType = (LinearLayout) notification.findViewById(R.id.notiLeft);
                    lType.setPadding(0, -animatedValue, 0, 0);
                }
            });
        }
        // Window width matches the badge or normal width given to notiBack above.
        int notificationWidthPlusAdditional = isBadgeNotification() ? badgeNotificationWidth : notificationWidth;
        // Not focusable and not touch modal, so keys and touches outside the banner go to the app
        // underneath; FLAG_LAYOUT_IN_SCREEN positions it against the whole screen, and gravity
        // pins it to top centre.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) (notificationWidthPlusAdditional*ScreenUtils.getDensity(this)), (int) (ScreenUtils.getDensity(this)*notificationHeight),
                AppManager.getOverlayPermissionType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // addView throws BadTokenException when the overlay window type is refused; the service
        // then stops without showing anything.
        try { windowManager.addView(notification, params); }
            catch(WindowManager.BadTokenException be) {be.printStackTrace(); this.stopSelf(); return super.onStartCommand(intent, flags, startId);}
        timer = new Timer();
        destroyTask = new TimerTask() {
            @Override
            public void run() {
                service.stopSelf(); //kill it off
            }
        };
        // Stops the service 900 ms after the animation length, leaving room for the slide-out to
        // finish.
        timer.schedule(destroyTask, timeNeeded+destroyOffset);
        Handler handler = new Handler();
        // The animators start together 400 ms after the view is added; the panels below are added
        // synchronously before then.
        handler.postDelayed(new Runnable() { //at the same time as slideDown begins, start the transitions
            @Override
            public void run() {
                AnimatorSet animatorSet = new AnimatorSet();
                if(numSections > 1)
                    animatorSet.play(dropper).with(imageMover).with(textMover);
                else animatorSet.play(dropper);
                animatorSet.start();
            }
        }, animationWait);
        LinearLayout rightType = (LinearLayout) notification.findViewById(R.id.notiRight);
        LinearLayout leftType = (LinearLayout) notification.findViewById(R.id.notiLeft);
        boolean topNotification = true;
        // Progress fills use the same origin: the first starts at 600 ms (400+200) and each later
        // one 3000 ms after the previous, which is when its section reaches its hold.
        long delay = animationWait + begin;
        for(int i = 0; i < integerList.size(); i++, delay += pause+transition){
            View[] panels = getAppropriateView(integerList.get(i), delay);
            View imgPanel = panels[0];
            View infoPanel = panels[1];
            if(topNotification){
                // The first text panel gets only textTop padding; later ones get
                // notificationSpace, and their image panels imageSpace, so each block sits one
                // step further down the column.
                infoPanel.setPadding(0, (int)(ScreenUtils.getDensity(this)*textTop), 0,0);
                topNotification = false;

            }
            else{ //add some padding
                infoPanel.setPadding(0, (int)(ScreenUtils.getDensity(this)*notificationSpace), 0,0);
                imgPanel.setPadding(0, (int)(ScreenUtils.getDensity(this)*imageSpace), 0,0);
            }
            // Indices in stayInts reuse the image panel already shown, so their own image panel is
            // built but not added.
            if(!stayInts.contains(i))
                leftType.addView(imgPanel);
            if(isBadgeNotification()){
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) leftType.getLayoutParams();
                // The right margin drops by 10 px on each pass, so n entries lower it by 10n px.
                marginParams.rightMargin -= 10;
                leftType.setLayoutParams(marginParams);
            }
            rightType.addView(infoPanel);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isBadgeNotification() {
        return badgeInfo != null;
    }

    //welcome notification
    private void notificationWelcome(NotificationPackage panels, ProgressBar pb, long startDelay){
        DisplayImageOptions imageOptions = ImageHelper.getImageOptionsForAvatar();
        User u = UserManager.INSTANCE.localUser();
        ImageLoader.getInstance().displayImage(u.avatarUrl, panels.b, imageOptions);
        delayProgressAnimation(panels.a, pb, startDelay);
        pb.setFinalPercentage((float)newStats.pxp/newStats.pxpForPlayerLevel);
        pb.setStartingPercentage(0);
        panels.e.setText((newStats.pLevel >= 10 ? "" : "0") + newStats.pLevel);
        panels.f.setText((newStats.pLevel >= 10 ? "" : "0") + newStats.pLevel);
        panels.d.setVisibility(View.GONE);
        panels.i.setText(getString(newStats.getGameValue() == 0 ? R.string.welcome : R.string.welcome_back).toUpperCase());
        panels.h.setVisibility(View.GONE);
        panels.g.setText(u.getName().toUpperCase());
        panels.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        ViewGroup.LayoutParams params = panels.g.getLayoutParams();
        params.width = (int) (welcomeNameMax*ScreenUtils.getDensity(this));
        panels.g.setLayoutParams(params);
    }

    /**
     * Hides four of the package's views; every filler except the welcome and badge ones calls it
     * last.
     */
    private void removeAvatar(NotificationPackage panels){
        panels.f.setVisibility(View.GONE);
        panels.e.setVisibility(View.GONE);
        panels.b.setVisibility(View.GONE);
        panels.c.setVisibility(View.GONE);
    }

    private void notificationUnits(NotificationPackage panels){
        // Any failure loading the vector icon is swallowed, leaving the image unset instead of
        // ending the service.
        try{ panels.a.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.brinetia_circle, null)); }
        catch (Throwable t){}
        // Shows the unit gain with a plus sign in Translator's number format; when both bundles
        // were present the filter has already removed this type if units did not rise.
        panels.g.setText("+" + Translator.getFormattedNumber(newStats.units - currStats.units));
        panels.d.setVisibility(View.GONE);
        panels.h.setText(getString(R.string.units_cap));
        panels.i.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(panels);
    }

    /**
     * Player level-up: the ring fills from 0 to the current pxp share, and German gets the smaller
     * text size for the level-up label.
     */
    private void notificationPlayerLevel(NotificationPackage panels, ProgressBar pb, long startDelay) {
        delayProgressAnimation(panels.a, pb, startDelay);
        pb.setFinalPercentage((float)newStats.pxp/newStats.pxpForPlayerLevel);
        pb.setStartingPercentage(0);
        panels.d.setText(""+newStats.pLevel);
        panels.h.setVisibility(View.GONE);
        panels.g.setText(getString(R.string.notification_level_up));
        if(Translator.getLanguage().equals("german")) panels.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        panels.i.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(panels);
    }

    private void notificationPXP(NotificationPackage panels, ProgressBar pb, long startDelay){
        delayProgressAnimation(panels.a, pb, startDelay);
        pb.setFinalPercentage((float)newStats.pxp/newStats.pxpForPlayerLevel);
        pb.setStartingPercentage(0);
        panels.d.setText(""+newStats.pLevel);
        // On a level-up the gain is what was left to finish the old level plus the pxp earned in
        // the new one: 80 of 100 before and 15 after gives 20+15=35. Without a level-up it is the
        // plain difference.
        int boost = newStats.pLevel > currStats.pLevel ? newStats.pxp + (currStats.pxpForPlayerLevel - currStats.pxp) : newStats.pxp - currStats.pxp;
        panels.g.setText("+"+boost);
        // TIME_ECONOMY games label the gain XP, others PXP.
        panels.h.setText(getString(newStats.economyVersion == Game.TIME_ECONOMY ? R.string.notification_xp : R.string.notification_pxp));
        panels.i.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(panels);
    }

    private void notificationGameLevel(NotificationPackage panels, ProgressBar pb, long startDelay){
        // Game-progress ring with the game accent colour and ProgressBar.GAME_MIN as minimum final
        // value; here the ring is configured before delayProgressAnimation, the reverse of the
        // player-based fillers.
        pb.setTopColor(ContextCompat.getColor(this, R.color.gameAccent)).setMinimumFinalValue(ProgressBar.GAME_MIN).setFinalPercentage((float)newStats.getGameValue()/newStats.getGameValueForLevel());
        pb.setStartingPercentage(0);
        delayProgressAnimation(panels.a, pb, startDelay);
        panels.d.setText(""+newStats.gLevel);
        panels.h.setVisibility(View.GONE);
        // TIME_ECONOMY games show a stage-up label instead of level-up; title is the uppercased
        // game name from the intent.
        panels.g.setText(getString(newStats.economyVersion == Game.TIME_ECONOMY ? R.string.notification_time_stage_up : R.string.notification_level_up));
        if(Translator.getLanguage().equals("german")) panels.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        panels.i.setText(title);
        removeAvatar(panels);
    }

    /**
     * Shows a fixed "+5" with the per-minute label and a ring filled with player pxp progress.
     */
    private void notificationGXPPercent(NotificationPackage panels, ProgressBar pb, long startDelay) {
        delayProgressAnimation(panels.a, pb, startDelay);
        pb.setFinalPercentage((float)newStats.pxp/newStats.pxpForPlayerLevel);
        pb.setStartingPercentage(0);
        panels.d.setText(""+newStats.pLevel);
        panels.g.setText("+5");
        panels.h.setText(getString(R.string.gxp_per_min));
        panels.i.setText(UserManager.INSTANCE.localUser().getName().toUpperCase());
        removeAvatar(panels);
    }

    private void notificationGXP(NotificationPackage panels, ProgressBar pb, long startDelay){
        pb.setTopColor(ContextCompat.getColor(this, R.color.gameAccent)).setMinimumFinalValue(ProgressBar.GAME_MIN).setFinalPercentage((float)newStats.gxp/newStats.gxpForLevel);
        pb.setStartingPercentage(0);
        delayProgressAnimation(panels.a, pb, startDelay);
        panels.d.setText(""+newStats.gLevel);
        // Same gain rule as PXP with gxp and gxpForLevel: 80 of 100 then 15 gives 35.
        int boost = newStats.gLevel > currStats.gLevel ? newStats.gxp + (currStats.gxpForLevel - currStats.gxp) : newStats.gxp - currStats.gxp;
        panels.g.setText("+"+boost);
        panels.h.setText(getString(R.string.notification_gxp));
        panels.i.setText(title);
        removeAvatar(panels);
    }

    /**
     * Badge completion: loads the badge image enlarged, shows the badge name and the completion
     * label, and hides the other text views.
     */
    private void notificationBadgeComplete(NotificationPackage panels){
        panels.e.setVisibility(View.GONE);
        panels.f.setVisibility(View.GONE);
        ViewGroup.LayoutParams badgeParams = panels.b.getLayoutParams();
        // Compound *= with a double truncates back to int, e.g. 50 becomes 70; wrap_content (-2)
        // stays -2 and match_parent (-1) stays -1, so only fixed sizes grow.
        badgeParams.height *= 1.4; //scale it up
        badgeParams.width *= 1.4; //scale it up
        DisplayImageOptions imageOptions = ImageHelper.getDefaultImageOptions();
        ImageLoader.getInstance().displayImage(badgeInfo.imgUrl, panels.b, imageOptions);
        panels.d.setVisibility(View.GONE);
        panels.i.setText(badgeInfo.name);
        panels.i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        panels.h.setVisibility(View.GONE);
        panels.g.setText(R.string.badge_complete);
        panels.g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize);
        ViewGroup.LayoutParams params = panels.g.getLayoutParams();
        params.width = (int) (welcomeLength*ScreenUtils.getDensity(this)); //set it to a large width just in case
        panels.g.setLayoutParams(params);
        params = panels.i.getLayoutParams();
        params.width = (int) (welcomeLength*ScreenUtils.getDensity(this)); //set it to a large width just in case
        panels.i.setLayoutParams(params);
    }
}
