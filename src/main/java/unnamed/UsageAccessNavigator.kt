/*
 * Sends the user toward Usage Access. openPermissionScreen checks the permission: without it, it
 * opens the system settings page; with it, it starts OnboardingActivity. openUsageAccessSettings
 * starts UsageAccessService with the notification flag, then launches the settings Intent from
 * PermissionNavigator. A SecurityException or ActivityNotFoundException is reported through
 * SettingsErrorReporter rather than thrown to the caller.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.brinetia.brinetia.R
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.common.util.permission.PermissionNavigator
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.view.service.UsageAccessService

/**
 * Launches the system's "Usage Access" settings page.
 */
class UsageAccessNavigator(navController: NavController) {
    object Launcher {
        /**
         * Open the system's Usage Access settings screen.
         */
        fun openUsageAccessSettings(context: Context, showNotification: Boolean) {
            val serviceIntent = Intent(context, UsageAccessService::class.java)
            serviceIntent.putExtra("SHOW_NOTIFICATION_EXTRA", showNotification)
            // The service starts before the settings launch is tried, so it keeps running even if
            // that launch fails.
            context.startService(serviceIntent)

            try {
                // NEW_TASK lets a non-Activity context launch it; NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the
                // recents list.
                val intent = PermissionNavigator(context).getUsageSettingsIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(
                    R.anim.onboarding_slide_in,
                    R.anim.onboarding_slide_out
                )
            } catch (e: SecurityException) {
                SettingsErrorReporter.report(context, SettingsError.SECURITY_DENIED)
            } catch (e: ActivityNotFoundException) {
                SettingsErrorReporter.report(context, SettingsError.ACTIVITY_NOT_FOUND)
            }
        }

        fun openPermissionScreen(context: Context, showNotification: Boolean) {
            if (!PermissionChecker.isUsageAccessAllowed(context)) {
                openUsageAccessSettings(context, showNotification)
            } else {
                // Always launch the onboarding activity with a fresh start
                val intent = Intent(context, OnboardingActivity::class.java).apply {
                    // CLEAR_TOP removes activities above an existing OnboardingActivity in its
                    // task, and NEW_TASK allows launching from a non-Activity context.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                context.startActivity(intent)
            }
        }
    }
}
