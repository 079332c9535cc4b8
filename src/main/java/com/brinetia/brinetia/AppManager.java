/*
 * Process-wide static state and navigation for the app. `init` stores a weak reference to the
 * application context and resolves the theme. The theme is a saved preference if one exists,
 * otherwise the system night mode on API 28+, otherwise a frontend feature flag. Install
 * identifiers are created lazily and persisted through PrefUtils. `goToAppropriateScreen` picks
 * the next onboarding or main screen from the local user's state. `logout` destroys the local
 * user, then clears many singletons and routes back through `goToAppropriateScreen`. `init` must
 * run before anything that needs `getAppContext`, including the system theme lookup.
 */
package com.brinetia.brinetia;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.login.LoginManager;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.avatars.AvatarManager;
import com.brinetia.brinetia.badges.BadgeManager;
import com.brinetia.brinetia.badges.GameBadgesManager;
import com.brinetia.brinetia.chatfeed.ChatFeedManager;
import com.brinetia.brinetia.model.singleton.contest.ContestManager;
import com.brinetia.brinetia.game.GameManager;
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager;
import com.brinetia.brinetia.gamepicker.GamePickerActivity;
import com.brinetia.brinetia.gamepicker.GamePickerManager;
import com.brinetia.brinetia.impressions.ImpressionManager;
import com.brinetia.brinetia.io.BrinetiaCallback;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.mixlist.gamelists.GameListManager;
import com.brinetia.brinetia.notifications.FirebaseTopicManager;
import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity;
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity;
import com.brinetia.brinetia.view.activity.signUp.LoadActivity;
import com.brinetia.brinetia.view.activity.signUp.SplashActivity;
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity;
import com.brinetia.common.util.permission.PermissionChecker;
import com.brinetia.brinetia.purchase.PurchaseManager;
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver;
import com.brinetia.brinetia.reward.RewardManager;
import com.brinetia.brinetia.services.MessagingService;
import com.brinetia.timetracking.scheduler.service.TimeService;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.user.BadgeNotificationManager;
import com.brinetia.brinetia.user.FollowingAndBlockManager;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager;
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager;
import com.brinetia.brinetia.utils.FeatureManager;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.UUID;

public class AppManager {

    /**
     * `NO_THEME` is the "unresolved" sentinel; it is persisted as the string "-1", which
     * `loadSavedTheme` uses as its default.
     */
    public static final int NO_THEME = -1;
    public static final int DARK_THEME = 0;
    public static final int LIGHT_THEME = 1;

    private static final String APP_INSTANCE_IDENTIFIER = "instance_id";
    private static final String LOGIN_AB_GROUP = "login_ab_group";
    @NonNull
    private static WeakReference<Context> sAppContext = new WeakReference<>(null);
    private static final String THEME_KEY = "current_app_theme";
    private static boolean isAppOpen = false;
    /**
     * A strong reference to whatever Activity was last passed to `setContext`; nothing in this
     * class resets it.
     */
    private static Activity sContext = null;
    private static boolean isForeground = false;
    private static String uniqueId = null;
    /**
     * 0 means "not loaded yet"; generated values are never 0, so the sentinel cannot collide with
     * a real group.
     */
    private static int uniqueLoginAbGroup = 0;
    private static int sTheme = NO_THEME;
    /**
     * Becomes true once a theme is loaded from prefs or set explicitly; while false,
     * `isLightTheme` re-derives the theme on every call.
     */
    private static boolean manualTheme = false;

    /**
     * Swallows only one kind of crash: one on a thread other than the one calling this method,
     * whose top stack frame mentions the gms package and whose message contains "Results have
     * already been set". Everything else is forwarded to the handler that was installed before.
     * Call this on the thread whose crashes must never be filtered.
     */
    static void installGmsExceptionFilter() {
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        final long callingThreadId = Thread.currentThread().getId();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (throwable != null && thread.getId() != callingThreadId) {
                    if (throwable.getStackTrace() != null && throwable.getStackTrace().length > 0 && throwable.getStackTrace()[0].toString().contains("com.google.android.gms")) {
                        if (throwable.getMessage() != null) {
                            if (throwable.getMessage().contains("Results have already been set")) {
                                return;
                            }
                        }
                    }
                }
                // If no handler existed before, a forwarded throwable reaches nobody and is
                // dropped here.
                Thread.UncaughtExceptionHandler pHandler = previousHandler;
                if (pHandler != null) {
                    pHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Logs an event, then finishes the stored Activity and those below it in the task that share
     * its affinity; if no Activity was stored, only the event is logged.
     */
    public static void commitSuicide() {
        Analytics.INSTANCE.logEvent("SOMETHING_HAPPENED");
        Activity ctx = sContext;
        if (ctx != null) {
            ctx.finishAffinity();
        }
    }

    @Nullable
    public static Context getAppContext() {
        if (sAppContext.get() == null) {
            // The stack trace is logged so the caller that ran before `init` can be found.
            Log.d("AppManager", "App Context is null. Stack trace: " + Log.getStackTraceString(new Exception()));
            Analytics.INSTANCE.logEvent("NO_APP_CONTEXT");
        }
        return sAppContext.get();
    }

    public static boolean getAppOpenState() {
        return isAppOpen;
    }

    @Nullable
    public static Activity getContext(){
        return sContext;
    }

    @StyleRes
    public static int getCurrentTheme() {
        // May re-resolve the theme via `isLightTheme`, which can log an analytics event.
        return isLightTheme() ? R.style.LightTheme : R.style.AppTheme;
    }

    /**
     * System night mode wins and is logged each time it does. Otherwise the flag "light_theme_off"
     * decides: true gives dark, false gives light.
     */
    private static int getDefaultTheme() {

        int systemDefaultTheme = getSystemTheme(getAppContext());
        if (systemDefaultTheme != NO_THEME) {

            Bundle analyticsPayload = new Bundle();
            analyticsPayload.putString("THEME", systemDefaultTheme == LIGHT_THEME ? "light" : "dark");
            Analytics.INSTANCE.logEvent("DEFAULT_TO_SYSTEM_THEME", analyticsPayload);

            return systemDefaultTheme;
        } else {
            return FeatureManager.INSTANCE.getBooleanFrontendFeature("light_theme_off") ? DARK_THEME : LIGHT_THEME;
        }
    }

    public static boolean getForeground() {
        return isForeground;
    }

    /**
     * API 26+ gets `TYPE_APPLICATION_OVERLAY`. Below API 25, `TYPE_TOAST` is used unless the
     * manufacturer matches the named one. Everything else gets `TYPE_PHONE`. For example, API 24
     * on another maker gives `TYPE_TOAST`, and API 25 gives `TYPE_PHONE`.
     */
    public static int getOverlayPermissionType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER))
                ? WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    private static int getSystemTheme(@Nullable Context context) {

        // Only API 28+ with a context is consulted; an undefined night mode falls through to
        // `NO_THEME`.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_NO:
                    return LIGHT_THEME;
                case Configuration.UI_MODE_NIGHT_YES:
                    return DARK_THEME;
            }
        }

        return NO_THEME;
    }

    /**
     * Synchronized so two concurrent first calls cannot create and save different UUIDs; the UUID
     * stays stable across launches while prefs keep it.
     */
    public static synchronized String getUniqueId() {
        if (uniqueId == null) {
            uniqueId = PrefUtils.getFromPrefs(APP_INSTANCE_IDENTIFIER, null);
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                PrefUtils.saveToPrefs(APP_INSTANCE_IDENTIFIER, uniqueId);
            }
        }
        return uniqueId;
    }

    public static synchronized int getUniqueLoginAbGroup(){
        if (uniqueLoginAbGroup == 0){
            uniqueLoginAbGroup = PrefUtils.getInt(LOGIN_AB_GROUP);
            if (uniqueLoginAbGroup == 0){
                // `nextInt(60)` yields 0..59, so the group is 1..60. It is saved as a string and
                // read back through `getInt`.
                uniqueLoginAbGroup = new Random().nextInt(60) + 1;
                PrefUtils.saveToPrefs(LOGIN_AB_GROUP, "" + uniqueLoginAbGroup);
            }
        }
        return uniqueLoginAbGroup;
    }

    public static void goToAppropriateScreen(Context context){
        goToAppropriateScreen(context, null, false);
    }

    public static void goToAppropriateScreen(Context context, Bundle extras){
        goToAppropriateScreen(context, extras, false);
    }

    /**
     * Only navigates when `forced` is set, the app is in the foreground, or the current foreground
     * app is this package. Otherwise it does nothing.
     */
    public static void goToAppropriateScreen(final Context context, Bundle extras, boolean forced){
        // The checks run in a fixed order and the first failing step wins: no user, then missing
        // gender (0) or birthday, then incomplete profile, then overlay permission, then game
        // picker, then `showLoad`, then main.
        if (forced || isForeground || TimeHelper.getCurrentApp(context).equals("com.brinetia.brinetia")){
            User user = UserManager.INSTANCE.localUser();
            Intent next;
            if (user == null){
                next = new Intent(context, SplashActivity.class);
                // Only the splash and main intents get CLEAR_TOP|NEW_TASK; the intermediate
                // screens are started without flags on the caller's task.
                next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            else if (user.gender == 0 || user.bday == null) {
                next = new Intent(context, BirthdayGenderActivity.class);
            }
            else if (!user.isProfileComplete()){
                next = new Intent(context, CreateProfileActivity.class);
            }
            else if (!TimeHelper.isOverlayAllowed(context) && PermissionChecker.INSTANCE.shouldRequestOverlayPermission()) {
                next = new Intent(context, OverlayActivity.class);
            }
            else if (GamePickerManager.INSTANCE.shouldShowGamePicker()) {
                next = new Intent(context, GamePickerActivity.class);
            }
            else if (user.showLoad){
                next = new Intent(context, LoadActivity.class);
            } else {
                next = new Intent(context, MainActivity.class);
                next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Extras pass through unchanged; `LaunchActivity` uses this to forward its launch
            // intent's extras.
            if (extras != null){
                next.putExtras(extras);
            }
            context.startActivity(next);
        }
    }

    public static void goToAppropriateScreen(Context context, boolean forced){
        goToAppropriateScreen(context, null, forced);
    }

    public static void init(@NonNull Application application) {
        // The context is stored before `loadSavedTheme` so that `getSystemTheme` can read the
        // configuration.
        sAppContext = new WeakReference<>(application.getApplicationContext());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        loadSavedTheme();
    }

    public static boolean isLightTheme() {
        // Without a manual choice the theme is recomputed every call, so it follows system
        // night-mode changes.
        if (sTheme == NO_THEME || !manualTheme) {
            sTheme = getDefaultTheme();
        }

        return sTheme == LIGHT_THEME;
    }

    private static void loadSavedTheme() {
        // Reads the string written by `setTheme`; a missing key yields "-1", so the theme is then
        // derived instead of marked manual.
        sTheme = Integer.parseInt(PrefUtils.getFromPrefs(THEME_KEY, "-1"));

        if (sTheme != NO_THEME) {
            manualTheme = true;
        } else {
            sTheme = getDefaultTheme();
        }
    }

    /**
     * With a null context it returns without notifying the listener. The clean-up runs only on a
     * successful destroy, while `onFinal` is forwarded in every outcome.
     */
    public static void logout(final Context context, final boolean shouldGoToScreen, final BrinetiaCallback listener){
        if (context == null){ return; }
        UserManager.INSTANCE.destroyLocalUser(context, new BrinetiaCallback(context) {
            @SuppressWarnings("deprecation")
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                new MessagingService.FirebaseDeleteTask().execute();
                GameManager.getInstance().clearGames();
                GameListManager.INSTANCE.clearGames();
                BadgeNotificationManager.getInstance().clearBadgeNotifications();
                BadgeManager.INSTANCE.clearBadges();
                UserBadgeManager.INSTANCE.clearBadgesOnLogout();
                GameBadgesManager.INSTANCE.clearInstalls();
                LoyaltyStatusManager.INSTANCE.clearLoyaltyStatusOnLogout();
                ChatFeedManager.INSTANCE.clearChatFeed();
                FollowingAndBlockManager.INSTANCE.destroy();
                FirebaseTopicManager.INSTANCE.clear();
                UltraRoomManager.INSTANCE.clear();
                AvatarManager.INSTANCE.clearAvatars();
                FeatureManager.INSTANCE.clearFeatures();
                LoginManager.getInstance().logOut();
                RewardManager.INSTANCE.clearRewards();
                PurchaseManager.INSTANCE.clearPurchases();
                ContestManager.INSTANCE.clearContest();
                ImpressionManager.INSTANCE.endSession(context);

                // Cancel alarms and clear notifications on logout
                new AlarmReceiver().cancelAllAlarms(context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                if (TimeHelper.isMyServiceRunning(TimeService.class, context)) {
                    Intent timeServiceIntent = new Intent(context, TimeService.class);
                    context.stopService(timeServiceIntent);
                }
                DataCollectionManager.INSTANCE.getAlarmReceiver().cancelAlarm(14, context);

                // The listener is notified before navigation; the user is gone by now, so
                // `goToAppropriateScreen` routes to the splash, but only if the foreground
                // conditions hold.
                if (listener != null) {
                    listener.onSuccess();
                }
                MainActivity.Companion.setShouldCreate(true);
                if (shouldGoToScreen) {
                    goToAppropriateScreen(context);
                    // Finishes the calling Activity so the back stack does not return to a
                    // logged-in screen.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void onFinal() {
                if (listener != null) {
                    listener.onFinal();
                }
            }
        });
    }

    public static void minimize(Activity activity){
        // Passing true moves the whole task back even when the activity is not the task root.
        activity.moveTaskToBack(true);
    }

    public static void setAppOpenState(boolean state) {
        isAppOpen = state;
    }

    public static void setContext(Activity context) {
        sContext = context;
    }

    public static void setForeground(boolean state) {
        isForeground = state;
    }

    /**
     * Nothing validates the value. Setting `NO_THEME` stores "-1": this process then re-derives
     * the theme on each call, and the next launch treats the theme as unset.
     */
    public static void setTheme(int theme) {
        manualTheme = true;
        sTheme = theme;

        PrefUtils.saveToPrefs(THEME_KEY, "" + sTheme);
    }
}
