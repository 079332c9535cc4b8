package com.brinetia.brinetia.navigation.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.view.activity.SignupBottomSheetActivity
import com.brinetia.common.util.permission.PermissionChecker
import kotlinx.coroutines.MainScope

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
     * The module stores the [callback] before launching.
     *
     * @param callback stored for the permissions onboarding.
     * @return true if onboarding is launching, and false if it is not.
     */
    fun launchPermissionsOnboarding(callback: (() -> Unit)): Boolean {
        // The "permissions" param of the onboarding feature picks the check: overlay alone, or
        // overlay and usage access.
        val perms = OnboardingScreenSelector(context).getPermissionSelection()

        val isCompliant = when (perms) {
            PermissionType.OVERLAY -> PermissionChecker.isOverlayAllowed(context)
            else -> PermissionChecker.arePermissionsEnabled(context)
        }
        if (isCompliant) return false

        // The module stores the callback before the permissions graph starts.
        OnboardingModule(context).launchPermissions(callback)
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
        val scope = MainScope()
        // Both actions share the main scope, so their preference writes run on it after the sheet
        // triggers them.
        val mixlistRefreshCallback = RefreshThenCallAction(scope, callback, this)
        val refreshCouponsCallback = GuestMergeAction(scope, this)

        // The companion fields are set before starting the activity so the sheet reads this call's
        // source and actions when it opens.
        SignupBottomSheetActivity()
        SignupBottomSheetActivity.sourceContext = source
        SignupBottomSheetActivity.onSignupComplete = mixlistRefreshCallback
        SignupBottomSheetActivity.onLoginSuccess = refreshCouponsCallback

        context.startActivity(Intent(context, SignupBottomSheetActivity::class.java))
    }

}
