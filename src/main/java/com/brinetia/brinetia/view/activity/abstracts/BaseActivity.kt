package com.brinetia.brinetia.view.activity.abstracts

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.view.activity.game.InstallActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.dialog.bonus.NewsletterDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.Analytics
import unnamed.KeyValue
import unnamed.PrefsCleaner
import unnamed.ResultListener
import unnamed.asyncClient
import unnamed.getThemeColor
import unnamed.isDebugBuild
import unnamed.syncClient

@Keep
abstract class BaseActivity : AppCompatActivity() {

    private var currentTheme = 0
    private val className = javaClass.simpleName
    var isActive = false
        private set

    open val isInstallActivity: Boolean
        get() = this is InstallActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { DataStorePrefs.preload(this@BaseActivity) }
        if (!isInstallActivity) {
            // The chosen style is stored so onResume can tell whether the setting changed while
            // this screen was in the background.
            currentTheme = if (AppState.isDarkMode) R.style.LightTheme
                           else R.style.AppTheme
            setTheme(currentTheme)
        }
        setupWindow()
        Analytics.logTaggedEvent(this, className, "_CREATE")
    }

    override fun onDestroy() {
        super.onDestroy()
        asyncClient.cancelRequests(this, false)
        syncClient.cancelRequests(this, false)
        Analytics.logTaggedEvent(this, className, "_DESTROY")
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        Analytics.logTaggedEvent(this, className, "_PAUSE")
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        if (!isInstallActivity) {
            // recreate when the theme setting changed since the theme was applied
            if (currentTheme != if (AppState.isDarkMode) R.style.LightTheme
                                else R.style.AppTheme) {
                // Recreating runs onCreate again with the new theme, so the rest of resume is
                // skipped for this instance.
                recreate()
                return
            }
        }
        setupWindow()
        ActivityTracker.onActivityResumed(this)
        Analytics.logTaggedEvent(this, className, "_RESUME")
        if (!isFinishing && this !is LaunchActivity) {
            // Only one pending result is shown per resume; an email validation result takes
            // priority over a newsletter result.
            var pair: KeyValue<ResultListener, String>? = null
            AppState.appContext?.let {
                DataStorePrefs.getNullableString(it, "email_validation_result")?.let { value ->
                    pair = KeyValue(VerifyEmailDialog.Companion, value)
                }
            }
            if (pair == null) {
                AppState.appContext?.let {
                    DataStorePrefs.getNullableString(it, "newsletter_confirmation_result")?.let { value ->
                        pair = KeyValue(NewsletterDialog.Companion, value)
                    }
                }
            }
            if (pair == null) return
            val (factory, value) = pair!!
            // Both keys are cleared even when only one was read, so a leftover newsletter result
            // is dropped rather than shown on a later resume.
            PrefsCleaner.clearKey("email_validation_result")
            PrefsCleaner.clearKey("newsletter_confirmation_result")

            // Values other than the three known ones are consumed silently without showing a
            // dialog.
            when (value) {
                "success" -> factory.onSuccess(this)
                "previous" -> factory.onAgain(this)
                "error" -> factory.onFailure(this)
            }
        }
    }

    fun setupWindow() {
        // Runs on both create and resume, so the current activity always points at the screen most
        // recently brought to the front.
        AppState.currentActivity = this
        with(this.window) {
            navigationBarColor = getThemeColor(R.attr.colorNavigationBar, this@BaseActivity)
        }
        lifecycleScope.launch { AttributionManager.sendAttributionIfNeeded(this@BaseActivity) }
        // report and close the app when the build check passes on a debuggable install
        if (isDebugBuild() && applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // When both the build check and the debuggable flag hold, the event is logged and
            // every activity in the task is closed.
            Analytics.logSimpleEvent(AppState.appContext!!, "SOMETHING_HAPPENED")
            AppState.currentActivity?.finishAffinity()
        }
    }
}
