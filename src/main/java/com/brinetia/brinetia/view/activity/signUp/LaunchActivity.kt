/*
 * Entry activity that starts the launch requests and then routes the user once a deep link, game
 * launch or token link is resolved. onCreate sends the sign-up features request and the geo check,
 * reschedules the alarm, and logs a first-open event while the stored pref is not true. onStart
 * first starts the Branch session and the Facebook deferred app-link fetch, then resets
 * DeepLinkManager and gives it a callback that finishes this activity. It then tries, in order, an
 * external game launch, token links for a locally stored user, and finally DeepLinkManager.init or
 * scheduleDeferredInit; each handled case returns before the later steps.
 */
package com.brinetia.brinetia.view.activity.signUp

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.facebook.applinks.AppLinkData
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel
import com.brinetia.brinetia.api.apis.fraud.EmailValidationApi
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.deeplink.AttributionHandler
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager
import com.brinetia.brinetia.model.singleton.game.ExternalLaunch
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel.LaunchViewModelCompanion.recordFirstAppOpen
import io.branch.referral.Branch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AlarmScheduler
import unnamed.GeoCallback
import androidx.annotation.Keep
import unnamed.NewsletterCallback
import unnamed.SignUpFeaturesCallback
import unnamed.ValidateCallback

@Keep
class LaunchActivity: BaseActivity() {

    /**
     * Scoped to this activity by the androidx factory, unlike deeplinkViewModel, which comes from
     * Koin.
     */
    private val launchViewModel: LaunchViewModel by viewModels()

    private val deeplinkViewModel: DeeplinkViewModel by viewModel()

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() reads, such as the ones in onStart,
        // see this intent instead of the one the activity was created with.
        setIntent(intent)
        val viewModel = deeplinkViewModel
        // Branch is reinitialised only when the intent carries this extra as true; otherwise the
        // new intent is just stored.
        if (intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this)
                .withCallback { referringParams, error -> viewModel.handleBranchSession(referringParams, error) }
                .reInit()
        }
    }

    public override fun onStart() {
        super.onStart()
        val intent: Intent? = intent

        // 1) Branch
        val viewModel = deeplinkViewModel
        // Runs on every onStart with the intent's data URI, and the session result goes to
        // deeplinkViewModel.handleBranchSession.
        Branch.sessionBuilder(this)
            .withCallback { referringParams, error -> viewModel.handleBranchSession(referringParams, error) }
            .withData(intent?.data)
            .init()

        // 2) Meta
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            lifecycleScope.launch {
                // Launched in lifecycleScope, so storing the attribution is bound to this
                // activity's lifecycle.
                AttributionHandler().storeAttribution(this@LaunchActivity, appLinkData)
            }
        }

        // 3) DeepLinkManager
        DeepLinkManager.initialized = false
        // When DeepLinkManager invokes this callback, the launcher finishes itself.
        DeepLinkManager.pendingCallback = {
            finish()
        }

        // 4) Game launch requested through the intent
        val launchThroughApp: Boolean = getIntent().getBooleanExtra("launch_game_through_brinetia", false)
        if (launchThroughApp) {
            // A handled external launch returns here, so DeepLinkManager is neither initialised
            // nor scheduled by this onStart.
            val handled: Boolean = ExternalLaunch.handleExternalLaunch(this, lifecycleScope, getIntent())
            if (handled) return
        }

        // 5) Thirdparty
        val user = UserManager.getLocalUser()
        if (user != null) {
            DeepLinkManager.initialized = false
            // A handled token link has already scheduled deferred init itself, so the default step
            // below is skipped.
            if (hasValidDeepLink(getIntent())) return
        }

        // 6) Default trampoline
        if (user != null) {
            // A locally stored user is routed at once, while a missing user only gets deferred
            // init.
            DeepLinkManager.init(this, getIntent())
        } else {
            DeepLinkManager.scheduleDeferredInit(this, getIntent())
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when appComponent is null.
        App.appComponent?.onAppLaunch()

        val viewModel: LaunchViewModel = launchViewModel
        val intent: Intent = getIntent()

        val featuresCallback = SignUpFeaturesCallback(viewModel, this, intent)
        val featuresParams = BrinetiaParams()
        // The login A/B group is always sent, and the uid only when it is non-empty, so a null uid
        // becomes "" and is left out.
        featuresParams.add("labt", AppManager.uniqueLoginAbGroup.toString())
        val userId = UserManager.getLocalUid() ?: ""
        if (userId.isNotEmpty()) {
            featuresParams.add("uid", userId)
        }
        // All params are added before brinetiaCustomGet adds the app version and signs them, so
        // the signature is computed over the final set.
        CommunicationManager.brinetiaCustomGet("signup/features", this, featuresParams, 2000, 0, featuresCallback)

        val geoCallback = GeoCallback(launchViewModel, this)
        // The geo result is delivered to GeoCallback together with launchViewModel.
        OnboardingApi(this).checkGeo(geoCallback)

        // On every creation the alarm is cancelled through AlarmReceiver first and then scheduled
        // again by AlarmScheduler.
        AlarmReceiver.cancelAlarm(5, this)
        AlarmScheduler.scheduleAlarm(this)

        val isFirstLaunch: Flow<Boolean?> = DataStorePrefs.getBooleanFlow(this@LaunchActivity, "first_app_open_recorded")
        // A value never stored (null) counts as not recorded, so the first-launch event fires
        // until the pref is stored as true. The observer is tied to this activity's lifecycle.
        isFirstLaunch.asLiveData().map { firstLaunch ->
            return@map firstLaunch == null || !firstLaunch
        }.observe(this) { notRecorded ->
            if (notRecorded) {
                // Runs on every emission that maps to true, logging before recordFirstAppOpen is
                // called.
                Analytics.logEvent("first_app_open", this)
                recordFirstAppOpen()
            }
        }
    }

    override val isInstallActivity: Boolean
        get() = true

    // ---------------------------
    // Token links (validation and newsletter confirmation)
    // ---------------------------
    private fun hasValidDeepLink(intent: Intent?): Boolean {
        // A token link needs a VIEW action, a data URI and the exact host below. For example, the
        // path ending in "validate" with the query "token=abc&x=1" sends "abc" to validate and
        // returns true, while "x=1&token=abc" has no token and returns false.
        if (intent != null && intent.action != null) {
            val data = intent.data
            if (data != null && Intent.ACTION_VIEW == intent.action) {
                val host = data.host
                if (host != null && host == "tp.launcher.example") {
                    val behavior = data.lastPathSegment ?: ""
                    // The token is everything after the "token=" prefix, e.g. a query of
                    // "token=abc" yields "abc"; anything from a later '&' on is not part of it. A
                    // query with the token in any other position is not recognised.
                    val query = data.query ?: ""
                    val hasToken = query.startsWith("token=")
                    val token = if (hasToken) query.substring("token=".length).substringBefore('&') else ""
                    if ("validate" == behavior && hasToken) {
                        Analytics.logEvent("VALIDATE_LINK_REDIRECT", this)
                        // Deferred deep-link init is scheduled before the validation call is made.
                        DeepLinkManager.scheduleDeferredInit(this, intent)
                        val callback = ValidateCallback(this, intent)
                        EmailValidationApi(this).validate(token, callback)
                        return true
                    }
                    if ("newsletter" == behavior && hasToken) {
                        Analytics.logEvent("NEWSLETTER_CONFIRM_REDIRECT", this)
                        // The newsletter path schedules deferred init before its call in the same
                        // way as the validate path.
                        DeepLinkManager.scheduleDeferredInit(this, intent)
                        val callback = NewsletterCallback(this, intent)
                        EmailValidationApi(this).validateNewsletter(token, callback)
                        return true
                    }
                }
            }
        }
        // Any other action, host, last segment or a missing token ends here, so onStart goes on to
        // the default step.
        return false
    }
}
