/*
 * Process-wide singleton holding app state: a weak reference to the application context set by
 * init, the foreground activity delegated to AppState, an install id and login A/B group produced
 * lazily by the provider objects, and the theme choice. Theme resolution combines a value saved by
 * setTheme with the system night mode and caches the result in cachedTheme. init must run first;
 * until then appContext is null and the theme and id lookups cannot reach preferences. logout
 * tears down user data across many managers and repositories once the local user is destroyed,
 * then optionally redirects.
 */
package com.brinetia.brinetia.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.login.LoginManager
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.di.lazy.InvalidatableLazy
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.repository.badge.DailyPlayBadgeRepository
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.model.factory.bonus.InviteLinkGenerator
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.game.CategoryManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.impression.ImpressionManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.notification.singleton.wake.WakeNotificationManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.scheduler.service.notification.MessagingService
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.scheduler.service.TimeService
import com.brinetia.timetracking.util.TimeTrackingUtils
import java.lang.ref.WeakReference
import java.util.Random
import kotlinx.coroutines.launch
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

@SuppressLint("StaticFieldLeak")
object AppManager {

    /**
     * Values held in cachedTheme and persisted by setTheme; -1 in that field means no theme has
     * been resolved yet.
     */
    const val DARK_THEME = 0
    const val LIGHT_THEME = 1

    // the screen in front, which BaseActivity sets on AppState and BrinetiaActivity through setContext
    private var currentActivity: Activity? by AppState::currentActivity
    /**
     * Weak so the singleton does not pin the context; it stays empty until init and again after
     * clear, which makes appContext return null.
     */
    private var appContextRef: WeakReference<Context?> = WeakReference<Context?>(null)

    private var appOpen = false

    /**
     * Invalidatable so clear can drop the cached id; the next uniqueId read then runs
     * InstanceIdProvider again.
     */
    private val uniqueIdLazy = InvalidatableLazy(InstanceIdProvider)

    var uniqueIdCreatedMillis = 0L
        get() {
            // Reading uniqueId first forces InstanceIdProvider to run, and it writes this field,
            // so the value returned matches the loaded or newly created id rather than the initial
            // 0.
            uniqueId
            return field
        }
        internal set

    private val uniqueIdLazyRef = uniqueIdLazy

    private val loginAbGroupLazy = InvalidatableLazy(LoginAbGroupProvider)
    private val loginAbGroupLazyRef = loginAbGroupLazy

    /**
     * While themeOverridden is false, isLightTheme re-detects the system theme on every read
     * instead of trusting cachedTheme.
     */
    private var themeOverridden: Boolean = false
    private var cachedTheme: Int = -1

    private val sdkVersion = Build.VERSION.SDK_INT

    /**
     * Falls back to LIGHT_THEME whenever the context is missing or night mode cannot be read,
     * which includes every device below API 28.
     */
    private fun detectSystemTheme(): Int {
        val contextTheme = detectThemeFromContext(appContext)
        if (contextTheme != -1) return contextTheme

        return LIGHT_THEME
    }

    private fun detectThemeFromContext(context: Context?): Int {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Keeps only the night bits of uiMode; an undefined night mode falls through to -1, so
            // the caller picks the light default.
            val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (mode) {
                Configuration.UI_MODE_NIGHT_NO -> LIGHT_THEME
                Configuration.UI_MODE_NIGHT_YES -> DARK_THEME
                else -> -1
            }
        }
        return -1
    }

    val androidSdkVersion: Int
        get() = sdkVersion

    var appOpenState: Boolean
        get() = appOpen
        set(value) {
            appOpen = value
        }

    val currentTheme: Int
        /**
         * Maps the resolved theme to a style resource: LightTheme when light, AppTheme otherwise.
         */
        @StyleRes get() =
            if (isLightTheme) R.style.LightTheme
            else R.style.AppTheme

    @JvmStatic
    @JvmOverloads
    fun goToAppropriateScreen(context: Context, extras: Bundle? = null, override: Boolean = false) {
        // Navigates only when forced, when appOpenState is set, or when TimeTrackingUtils reports
        // this app's own package as the current app; otherwise the call does nothing.
        if (override || appOpen || TimeTrackingUtils.getCurrentApp(context) == "com.brinetia.brinetia") {
            val intent = NavigationManager.getGlobalRedirectIntent(context, UserManager.localUser())

            if (extras != null) intent.putExtras(extras)

            context.startActivity(intent)
        }
    }


    /**
     * The JvmName avoids a JVM signature clash between this property's getter and the explicit
     * getAppContext function below.
     */
    @JvmStatic
    @get:JvmName("appContextValue")
    val appContext: Context?
        get() {
            // Logs the caller's stack trace at debug level when the context is gone, showing which
            // call ran before init or after clear.
            val context = appContextRef.get()

            if (context == null) {
                Log.d(
                    "AppManager",
                    "App Context is null. Stack trace: " + Log.getStackTraceString(Exception())
                )
            }
            return context
        }

    @VisibleForTesting
    fun clear() {
        currentActivity = null
        appContextRef = WeakReference<Context?>(null)
        uniqueIdLazy.invalidate()
        loginAbGroupLazy.invalidate()
        appOpen = false
        cachedTheme = -1
        themeOverridden = false
    }

    fun commitSuicide() {
        // The !! throws if init has not run; the event is logged before finishAffinity closes the
        // current activity and those below it with the same affinity.
        Analytics.logEvent("SOMETHING_HAPPENED", appContext!!)
        currentActivity?.finishAffinity()
    }

    /**
     * Renamed on the JVM so it does not clash with the explicit getContext function below.
     */
    @JvmStatic
    @get:JvmName("contextValue")
    val context: Activity?
        get() = currentActivity

    // Callers read both properties in their getter form as well.
    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun getContext(): Activity? = context

    /**
     * Picks the window type for overlays by API level: 26 and up get TYPE_APPLICATION_OVERLAY;
     * below 25 the toast type is used unless the manufacturer matches the listed name; e.g. API 24
     * on another maker gives TYPE_TOAST, while API 25 gives TYPE_PHONE.
     */
    val overlayPermissionType: Int
        get() {
            val type: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !"xiaomi".equals(
                    Build.MANUFACTURER,
                    ignoreCase = true
                )
            ) {
                type = WindowManager.LayoutParams.TYPE_TOAST
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE
            }
            return type
        }

    val uniqueId: String
        get() = uniqueIdLazyRef.value

    val uniqueLoginAbGroup: Int
        get() = loginAbGroupLazyRef.value

    /**
     * Suspending variant that uses the async preference helpers; it returns the lazy value only if
     * already computed and never stores its own result in the lazy, so a later uniqueLoginAbGroup
     * read still runs LoginAbGroupProvider against the same key.
     */
    suspend fun getUniqueLoginAbGroupAsync(context: Context): Int {
        if (loginAbGroupLazy.isInitialized()) {
            return loginAbGroupLazy.value
        }

        var group =
            CommonPrefUtils.getIntAsync(context, "login_ab_group")

        if (group == 0) {
            // A stored 0 marks the key as unset, so a group from 1 to 100 inclusive is drawn:
            // nextInt(100) yields 0 to 99, e.g. 41 becomes 42.
            group = Random().nextInt(100) + 1
            CommonPrefUtils.saveIntAsync(context, "login_ab_group", group)
        }

        return group

    }

    /**
     * Wraps the current default uncaught handler and records the calling thread's id; exceptions
     * on that thread always reach the previous handler, and calling this again wraps the earlier
     * wrapper.
     */
    fun handleGMS70416429() {
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val browserThreadId = Thread.currentThread().getId()

        Thread.setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler({ t, e ->
            filterUncaughtException(
                browserThreadId,
                defaultUncaughtExceptionHandler,
                t,
                e
            )
        }))
    }

    private fun filterUncaughtException(
        browserThreadId: Long,
        previousHandler: Thread.UncaughtExceptionHandler?,
        t: Thread,
        e: Throwable?
    ) {
        if (e != null) {
            // An exception is dropped only when it is thrown on another thread, its top frame
            // names the com.google.android.gms package and its message contains the given text;
            // the same exception on the recorded thread is forwarded. A null throwable or missing
            // previous handler means nothing is reported.
            if ((t.getId() != browserThreadId)
                && (e.stackTrace.isNotEmpty() && e.getStackTrace().get(0).toString()
                    .contains("com.google.android.gms") && e.message?.contains("Results have already been set") == true)
            ) {
                // Quietly crash
            } else if (previousHandler != null) {
                // Annoy loudly.
                previousHandler.uncaughtException(t, e)
            }
        }
    }

    fun init(application: Application) {
        // Set before loadSavedTheme, which reads preferences through appContext.
        appContextRef = WeakReference(application.applicationContext)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        loadSavedTheme()
    }

    val isLightTheme: Boolean
        get() {
            // Without an override, every read re-detects, so a system night mode change is picked
            // up; with an override the cached value wins.
            if (cachedTheme == -1 || !themeOverridden) {
                cachedTheme = detectSystemTheme()
            }
            return cachedTheme == LIGHT_THEME
        }

    private fun loadSavedTheme() {
        // The saved string is parsed back to an int; a missing or non-numeric value gives -1,
        // while e.g. "0" restores DARK_THEME and marks it overridden.
        cachedTheme =
            (appContext?.let { CommonPrefUtils.getStringNullable(it, "current_app_theme") } ?: "").toIntOrNull()
                ?: -1
        if (cachedTheme != -1) {
            themeOverridden = true
        } else {
            cachedTheme = detectSystemTheme()
        }
    }

    fun logout(context: Context?, redirect: Boolean, callback: BrinetiaCallback?) {
        // A null context returns at once, so the callback is not invoked at all.
        if (context == null) return
        // All cleanup waits for destroyLocalUser to report success; onFinal is passed on to the
        // caller's callback unchanged.
        UserManager.destroyLocalUser(context, object : BrinetiaCallback(context) {
            override fun onFinal() {
                callback?.onFinal()
            }

            override fun onSuccess(successMessage: String) {
                super.onSuccess(successMessage)
                // Read after the local user has been destroyed, so uid may be absent and the empty
                // string is then passed to clearGames.
                val user = UserManager.localUser()

                // clear user specific data
                ApplicationOverseer.applicationScope.launch {
                    UserRepository().clear()
                }
                MessagingService.clearFirebaseId()
                GameManager.clearGames(context, user?.uid ?: "")
                // Both coroutines run on the application scope and are not awaited, so
                // callback.onSuccess below can fire before these repositories are empty.
                ApplicationOverseer.applicationScope.launch {
                    // Clear all Games
                    GameListManager.clearGames(context)
                    // Clear all MixLists
                    MixlistRepository().mixlistDao.deleteAllItems()
                    // Clear single Game objects
                    GameRepository().clear()
                    // Clear all Dialogs
                    DialogRepository().clear()
                    // Clear all EasterEggs
                    EasterEggRepository().clear()
                    // Clear all LiveIcons
                    LiveIconRepository().clear()
                    // Clear LiveOps Last Checked Time in Preferences
                    CommonPrefUtils.saveLongAsync(context, "LIVE_OPS_LAST_CHECKED", 0L)
                }
                CategoryManager.clearCategories()
                BadgeNotificationManager().clearBadgeNotifications()
                BadgeManager.clearBadges()
                UserBadgeManager.clearBadgesOnLogout()
                GameBadgesManager.clearInstalls()
                LoyaltyStatusManager.clearLoyaltyStatusOnLogout()
                LoyaltyUnitsManager.clearFirstTransactions()
                ChatFeedManager.clearChatFeed()
                FollowingAndBlockManager.destroy()
                FirebaseTopicManager.clear()
                UltraRoomManager.clear()
                AvatarManager.clearAvatars()
                FeatureManager.clearFeatures(context)
                StringInterpolator.clear()
                InviteLinkGenerator.clear()
                LoginManager.getInstance().logOut()
                UserDataRepository(context).clear()
                // Clear Daily Play Notification
                DailyPlayBadgeRepository(context).clearDailyPlayNotification()
                RewardManager.clearRewards()
                PurchaseManager().clearPurchases()
                ContestManager.clearContest()
                ImpressionManager.endSession(context)
                WakeNotificationManager.clearQueue()
                FraudUtils.clearResult()
                TimeTrackingUtils.clearCachedValidInstallsResults()
                AlarmReceiver().cancelAllAlarms(context)
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                // Cancels every notification this app has posted, not only user-specific ones.
                nm.cancelAll()
                if (TimeTrackingUtils.isMyServiceRunning(TimeService::class.java, context)) {
                    context.stopService(Intent(context, TimeService::class.java))
                }
                DataCollectionManager.alarmReceiver.cancelAlarm(14, context)

                // Fires after the synchronous cleanup steps but before the redirect.
                callback?.onSuccess()

                // clear view cache
                MainActivity.isFirstLaunch = true

                if (redirect) {
                    // override is false here, so the redirect happens only if the app is open or
                    // in front; a context that is an Activity is finished either way.
                    goToAppropriateScreen(context)
                    if (context is Activity) context.finish()
                }
            }
        })
    }

    /**
     * Writes through the AppState delegate; context and getContext read the same value back.
     */
    fun setContext(context: Activity) {
        currentActivity = context
    }

    fun minimize(activity: Activity) {
        activity.moveTaskToBack(true)
    }

    /**
     * Pins the theme against system changes and persists it as a string under the key
     * loadSavedTheme parses on the next init.
     */
    fun setTheme(theme: Int) {
        themeOverridden = true
        cachedTheme = theme
        PrefUtils.saveString("current_app_theme", theme.toString())
    }
}
