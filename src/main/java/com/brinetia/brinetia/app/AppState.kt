/*
 * Holds process-wide app state: a weakly held context, lazily initialized instance ID and login
 * A/B group values, the current activity, and a cached light/dark flag. Other code reads the
 * context through getAppContext, which logs a warning and returns null when the reference is
 * empty, so appContextRef must be assigned before the initializers that depend on it run. The
 * light/dark flag comes from the context's night-mode bits and is kept in cachedUiMode.
 * startHomeScreen starts whatever screen NavigationManager picks for the local user, but only
 * after passing a foreground-package check.
 */
package com.brinetia.brinetia.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.brinetia.common.di.lazy.LazyValue
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.util.TimeTrackingUtils
import java.lang.ref.WeakReference
import java.util.Random
import androidx.annotation.Keep
import unnamed.LogException
import unnamed.Logger

@SuppressLint("StaticFieldLeak")
@Keep
object AppState {
    /**
     * Weak so this object does not keep a context alive; get() yields null before assignment or
     * once the context is collected.
     */
    var appContextRef: WeakReference<Context?> = WeakReference(null)
    val instanceIdLazy = LazyValue(InstanceIdInitializer)
    val loginAbGroupLazy = LazyValue(LoginAbGroupInitializer)
    fun getAppContext(): Context? {
        val context = appContextRef.get()
        if (context == null) {
            Logger.w("AppManager", LogException("App Context is null"))
        }
        return context
    }

    /**
     * Last known instance ID creation timestamp, populated when the instance ID is initialized.
     */
    var instanceIdCreatedMs: Long = 0L

    var currentActivity: Activity? = null
    val isLightMode: Boolean
        get() {
            // Recomputes on every read unless uiModeCached is true and a value other than -1 is
            // held; getUiMode only returns 1 or 0, so the -1 test matters only before the first
            // read.
            if (cachedUiMode == -1 || !uiModeCached) {
                cachedUiMode = getUiMode()
            }
            return cachedUiMode == 1
        }
    val sdkInt: Int = Build.VERSION.SDK_INT
    // the same "app open" flag both activity bases set on AppManager
    var skipPackageCheck by AppManager::appOpenState

    // 1 for light mode, 0 for night mode; falls back to 1 when unknown
    fun getUiMode(): Int {
        val uiMode = getAppContext()?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                when (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> 1
                    Configuration.UI_MODE_NIGHT_YES -> 0
                    else -> -1
                }
            } else {
                -1
            }
        } ?: -1
        // -1 covers no context, an API level below P, and an undefined night setting, and all of
        // them map to light; for example, UI_MODE_NIGHT_YES gives 0, so isLightMode is false.
        return if (uiMode == -1) {
            1
        } else {
            uiMode
        }
    }

    var cachedUiMode = -1
    var uiModeCached = false

    fun startHomeScreen(
        context: Context,
        extras: Bundle? = null,
        skipPackageCheck: Boolean = false
    ) {
        // Either flag bypasses the check; otherwise the call returns without starting anything
        // unless the package from getCurrentApp equals this app's package.
        if (!skipPackageCheck && !this.skipPackageCheck) {
            val pkg =
                TimeTrackingUtils.getCurrentApp(context)
            if (pkg != "com.brinetia.brinetia") {
                return
            }
        }

        // The first pending step of the global redirect: entry screen, terms, profile, overlay,
        // game picker, load screen, then main.
        val intent: Intent = NavigationManager.getGlobalRedirectIntent(context, UserManager.getLocalUser())

        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }


    // --- Login A/B Testing ---

    suspend fun getLoginAbGroup(context: Context): Int {
        // Once the lazy value has been computed, its result wins over the stored preference.
        if (loginAbGroupLazy.isInitialized()) {
            return loginAbGroupLazy.value
        }
        var group = DataStorePrefs.getInt(context, "login_ab_group")
        // A 0 read back is treated as no group assigned yet.
        if (group == 0) {
            // nextInt(100) gives 0 to 99, so the stored group is 1 to 100 and 0 stays free to mean
            // unset.
            group = Random().nextInt(100) + 1 // 1-100
            DataStorePrefs.setInt(context, "login_ab_group", group)
        }
        return group
    }
}
