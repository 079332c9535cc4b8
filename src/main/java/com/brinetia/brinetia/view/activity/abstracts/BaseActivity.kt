/*
 * Base for the app's screens that applies the light or dark theme chosen in AppState and tracks
 * whether the activity is in the foreground. It logs each lifecycle step to Analytics under the
 * subclass's simple name. On each resume it recreates the activity if the theme setting has
 * changed, then refreshes the window through setupWindow. It then shows at most one stored
 * email-verification or newsletter result dialog, clearing both stored results.
 */
package com.brinetia.brinetia.view.activity.abstracts

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.dialog.bonus.JoinNewsletterDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult

@Keep
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Style resource applied in onCreate, which onResume compares with the current setting to spot
     * a change; it stays 0 on install screens, which skip both steps.
     */
    private var currentTheme = 0
    /**
     * javaClass resolves to the concrete subclass, so the events carry that subclass's name.
     */
    private val className = javaClass.simpleName
    var isActive = false
        protected set
    /** The name the notification managers read isActive by. */
    val active: Boolean
        get() = isActive

    /** True on the install screens (InstallActivity, LaunchActivity), which keep their own theme. */
    open val isInstallActivity: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched on lifecycleScope, so the preload does not hold up theme setup and is cancelled
        // with the activity.
        lifecycleScope.launch { DataStorePrefs.preload(this@BaseActivity) }
        // The theme is set before subclasses call setContentView after super.onCreate returns, so
        // their inflated views use it.
        if (!isInstallActivity) {
            currentTheme = if (AppState.isLightMode) R.style.LightTheme
                           else R.style.AppTheme
            setTheme(currentTheme)
        }
        setupWindow()
        Analytics.logEvent(className, "_CREATE", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommunicationManager.cancelAllActivityRequests(this)
        Analytics.logEvent(className, "_DESTROY", this)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        // setupWindow sets this back to true, so between two screens the flag is false until the
        // next one resumes.
        AppManager.appOpenState = false
        Analytics.logEvent(className, "_PAUSE", this)
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        if (!isInstallActivity) {
            // recreate when the theme setting changed since the theme was applied
            if (currentTheme != if (AppState.isLightMode) R.style.LightTheme
                                else R.style.AppTheme) {
                // recreate runs onCreate again with the new theme; returning skips the dialogs and
                // logging for this instance, since the new one resumes too.
                recreate()
                return
            }
        }
        setupWindow()
        OneTimeClickListener.reset(this)
        Analytics.logEvent(className, "_RESUME", this)
        if (!isFinishing && this !is LaunchActivity) {
            // The email result takes priority: the newsletter key is read only when no email
            // result is stored, yet both keys are removed below, so with both stored only the
            // email dialog appears.
            var pair: Pair<EmailResult, String>? = null
            AppState.getAppContext()?.let {
                DataStorePrefs.getNullableString(it, "email_validation_result")?.let { value ->
                    pair = Pair(VerifyEmailDialog.Companion, value)
                }
            }
            if (pair == null) {
                AppState.getAppContext()?.let {
                    DataStorePrefs.getNullableString(it, "newsletter_confirmation_result")?.let { value ->
                        pair = Pair(JoinNewsletterDialog, value)
                    }
                }
            }
            // Keys are cleared before any dialog shows, so a result is shown once and not again on
            // the next resume.
            if (pair == null) return
            val (factory, value) = pair!!
            PrefUtils.removeFromPrefs("email_validation_result")
            PrefUtils.removeFromPrefs("newsletter_confirmation_result")

            // Any value other than these three shows nothing, though the keys are already removed.
            when (value) {
                "success" -> factory.showSuccessDialog(this)
                "previous" -> factory.showPreviousSuccessDialog(this)
                "error" -> factory.showErrorDialog(this)
            }
        }
    }

    /**
     * Called from both onCreate and onResume, so each time an activity comes to the front it
     * becomes AppState.currentActivity, gets its navigation bar colored from the theme's
     * colorNavigationBar and launches the attribution check again.
     */
    fun setupWindow() {
        AppState.currentActivity = this
        AppManager.appOpenState = true
        with(this.window) {
            ScreenUtils.changeNavBarColor(this@BaseActivity, this, R.attr.colorNavigationBar)
        }
        lifecycleScope.launch { AttributionManager.sendAttributionIfNeeded(this@BaseActivity) }
        // report and close the app when the build check passes on a debuggable install
        if (FraudUtils.isLive() && applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Analytics.logEvent("SOMETHING_HAPPENED", AppState.getAppContext()!!)
            // currentActivity was set to this activity at the start of this method, so its task
            // stack is closed.
            AppState.currentActivity?.finishAffinity()
        }
    }
}
