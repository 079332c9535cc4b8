package com.brinetia.brinetia.navigation.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.view.activity.SignupBottomSheetActivity

/**
 * Navigation through the onboarding flow.
 *
 * @constructor Create Onboarding navigator
 *
 * @property context to navigate from
 */
@Keep
class OnboardingNavigator(val context: Context) {

    /**
     * Launch permissions onboarding.
     * Launches permissions onboarding if permissions are missing.
     * Returns true if onboarding will launch, and false if onboarding won't be launched.
     * Stores the [callback] in [OnboardingCallbacks] before launching.
     *
     * @param callback stored for the permissions onboarding.
     * @return true if onboarding is launching, and false if it is not.
     */
    fun launchPermissionsOnboarding(callback: (() -> Unit)): Boolean {
        val permRepo = PermissionPrefs(context)
        // A missing or unrecognised stored mode falls back to ALL, the strictest check, so
        // onboarding launches whenever overlay or access is lacking.
        val perms = if(permRepo.store.hasMode()) {
            val mode = permRepo.store.getString("permissions")
            PermissionMode.values().firstOrNull { it.name.equals(mode, true) } ?: PermissionMode.ALL
        } else {
            PermissionMode.ALL
        }

        // DISABLED always counts as compliant, so onboarding never launches in that mode and the
        // callback is not stored.
        val isCompliant = when (perms) {
            PermissionMode.DISABLED -> true
            PermissionMode.OVERLAY -> context.hasOverlay()
            else -> context.hasOverlay() && context.hasAccess()
        }
        if (isCompliant) return false

        // Stored only when launching, so a compliant early return leaves any earlier callback in
        // place.
        OnboardingCallbacks.callback = callback

        val launcher = OnboardingLauncher(context)
        launcher.context.startActivity(Intent(launcher.context, OnboardingActivity::class.java).putExtra("navigation_graph", "permissions_navigation_graph"))
        (context as? Activity)?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)

        return true
    }

    /**
     * The intent that starts the onboarding sign up; the callbacks run when the user completes it
     * or declines the terms.
     */
    fun getSignupIntent(appScreenRedirect: () -> Unit, termsDeclineAction: (Context) -> Unit): Intent =
        OnboardingModule(context).getSignupIntent(appScreenRedirect, termsDeclineAction)

    /**
     * Show the sign-up sheet
     *
     * @param callback called by the sheet's refresh action after the mixlist refresh is requested
     */
    fun showSignupSheet(callback: (() -> Unit)) {
        val source = context::class.java.simpleName
        val scope = CoroutineScopes.main
        // Both actions share the main scope, so their preference writes run on it after the sheet
        // triggers them.
        val mixlistRefreshCallback = RefreshThenCallAction(scope, callback, this)
        val refreshCouponsCallback = GuestMergeAction(scope, this)

        // The companion fields are set before starting the activity so the sheet reads this call's
        // source and actions when it opens.
        SignupBottomSheetActivity()
        SignupBottomSheetActivity.sourceName = source
        SignupBottomSheetActivity.onRefresh = mixlistRefreshCallback
        SignupBottomSheetActivity.onGuestMerge = refreshCouponsCallback

        context.startActivity(Intent(context, SignupBottomSheetActivity::class.java))
    }

}
