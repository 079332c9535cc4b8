package com.brinetia.onboarding.navigation.action

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.navigation.NavHostController
import com.brinetia.common.util.error.CommonErrorResponses
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.common.util.permission.PermissionNavigator
import com.brinetia.onboarding.R
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.extension.context.showError
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.view.service.OverlayService
import com.brinetia.onboarding.view.service.UsageAccessService

/**
 * Class to wrap all the different navigation functions the user is able to trigger.
 *
 * @param navController The controller that will be used to generate the Nav actions.
 *
 * */
class PermissionNavActions(navController: NavHostController) {

    // Starts the overlay service, then opens the overlay permission settings
    @RequiresApi(Build.VERSION_CODES.M)
    fun openOverlaySettings(context: Context, showNotification: Boolean) {

        // We have to send our Service intent to make sure it runs before starting our
        // other activity.
        Intent(context, OverlayService::class.java)
            .putExtra("SHOW_NOTIFICATION_EXTRA", showNotification)
            .also(context::startService)

        // The service is started before this, so it is already running even when the settings
        // screen fails to open.
        try {
            // Open the settings with the proper Android function
            PermissionNavigator(context)
                .getOverlaySettingsIntent()
                .setFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                )
                .also(context::startActivity)

            (context as? Activity)?.overridePendingTransition(
                R.anim.onboarding_slide_in,
                R.anim.onboarding_slide_out
            )
        } catch (e: ActivityNotFoundException) {
            // The event is logged before the error screen is shown, so it is recorded even if
            // showing the error changes the current screen.
            context.logEvent("OVERLAY_OPEN_ERROR")

            context.showError(CommonErrorResponses.OVERLAY_PERMISSION_ERROR)
        }
    }

    // Opens the settings for the first missing permission, or calls onComplete when none is missing.
    @SuppressLint("NewApi") // We're already checking for the SDK version
    fun openSettings(context: Context, showNotification: Boolean, onComplete: () -> Unit) {
        // Overlay is checked first, so a user missing both permissions is sent to overlay settings
        // and usage access is handled on a later pass.
        val overlayPermissionMissing = !PermissionChecker.isOverlayAllowed(context)

        // Overlay counts as missing only when it is also required, which covers SDK levels where
        // it is not requested; that check is why the NewApi lint warning is suppressed.
        val overlayRequired = PermissionChecker.shouldRequestOverlayPermission()
        val usagePermissionMissing = !PermissionChecker.isUsageAccessAllowed(context)

        // Only one settings screen opens per call; onComplete runs only when nothing needed is
        // missing.
        if (overlayPermissionMissing && overlayRequired) {
            // open the overlay permission settings if it is missing and required
            openOverlaySettings(context, showNotification)
        } else if (usagePermissionMissing) {
            // Open the usage permission settings if it is missing
            openUsageAccessSettings(context, showNotification)
        } else {
            // call the settings close function if all permissions are accepted.
            onComplete()
        }
    }

    fun openPrivacyPolicyExternal(context: Context) {
        OnboardingModule.config.navigation.showPrivacyPolicy(context)
    }

    fun openTermsExternal(context: Context) {
        OnboardingModule.config.navigation.showTerms(context)
    }

    /**
     * Kept in the companion so services can reopen settings without a NavHostController.
     */
    companion object {

        // Starts the usage access service, then opens the usage access settings
        fun openUsageAccessSettings(context: Context, showNotification: Boolean) {
            // We have to send our Service intent to make sure it runs before starting our
            // other activity.
            Intent(context, UsageAccessService::class.java)
                .putExtra("SHOW_NOTIFICATION_EXTRA", showNotification)
                .also(context::startService)

            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen off the back stack and
            // recents; NEW_TASK allows starting it from a non-Activity context.
            try {
                // Open the settings with the proper Android function
                PermissionNavigator(context)
                    .getUsageSettingsIntent()
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    )
                    .also(context::startActivity)

                (context as? Activity)?.overridePendingTransition(
                    R.anim.onboarding_slide_in,
                    R.anim.onboarding_slide_out
                )
            } catch (e: SecurityException) {
                // Some devices throw SecurityException when opening the usage settings screen,
                // which gets its own error.
                context.showError(CommonErrorResponses.USAGE_HUAWEI_ERROR)
            } catch (e: ActivityNotFoundException) {
                // Shown when no activity on the device handles the usage settings intent.
                context.showError(CommonErrorResponses.USAGE_NOT_FOUND_ERROR)
            }
        }

        /**
         * Entry point after the user leaves settings: it keeps asking for usage access until
         * granted, then brings onboarding back.
         */
        fun returnToNavFlow(context: Context, showNotification: Boolean) {
            val usagePermissionMissing = !PermissionChecker.isUsageAccessAllowed(context)
            if (usagePermissionMissing) {
                openUsageAccessSettings(context, showNotification)
            } else {
                // CLEAR_TOP reuses the existing onboarding activity and removes anything above it;
                // NEW_TASK is needed when the context is a Service.
                Intent(context, OnboardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .also(context::startActivity)
            }
        }
    }
}
