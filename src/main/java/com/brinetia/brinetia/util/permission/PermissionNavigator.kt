/*
 * Sends the user to the system pages for overlay and usage-access permissions, starting a matching
 * background service first and passing it the game when called from GameDetails. On Android 8.0
 * and 8.1, goToOverlaySettings also registers an app-op watcher for SYSTEM_ALERT_WINDOW.
 * onOverlayModeChanged handles the first matching callback, removes the watcher through
 * stopOverlayWatcher, and navigates on when the app is not in its open state. The watcher and its
 * toggle are shared object state, so each new overlay call replaces any earlier watcher. When a
 * settings page can't be opened, showErrorDialog reports it with the app name filled into the
 * message.
 */
package com.brinetia.brinetia.util.permission

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.error.CommonErrorResponses
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.scheduler.service.permission.OverlayService
import com.brinetia.brinetia.scheduler.service.permission.UsageAccessService
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

/**
 * PermissionNavigator handles intents for changing permissions and retriggers
 * specific actions after returning from the settings.
 */
object PermissionNavigator {

    /**
     * Flipped on every overlay app-op callback for this package. A call is handled only when the
     * value was false before the flip. It is reset when a watcher starts, and the watcher is
     * stopped after the first call it handles.
     */
    private var overlayCallbackToggle = false

    /**
     * The watcher currently registered with AppOpsManager. It is kept so it can be unregistered
     * before a new one is added or after the first handled callback, and it is null when none is
     * active.
     */
    private var overlayModeListener: AppOpsManager.OnOpChangedListener? = null

    /**
     * Below Android M only the click is logged and nothing else happens.
     */
    fun goToOverlaySettings(context: Context, game: Game? = null){
        Analytics.logEvent("OVERLAY_CLICK", context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(context, OverlayService::class.java)
            if (game != null && context is GameDetails) {
                intent.putExtra("game", game)
            }
            context.startService(intent)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ) {
                //executed on oreo, need a different callback
                val appOpsManager =
                    context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Removing an earlier watcher first keeps a single listener registered across
                // repeated calls. Resetting the toggle makes the next matching callback the one
                // that is handled.
                overlayModeListener?.let { appOpsManager.stopWatchingMode(it) }
                overlayCallbackToggle = false
                // The listener captures this context, which onOverlayModeChanged later uses for
                // the package check and for navigation.
                val listener = AppOpsManager.OnOpChangedListener { mode, packageName ->
                    onOverlayModeChanged(context, mode, packageName)
                }
                overlayModeListener = listener
                // The watcher is registered before the settings page opens, so a change made there
                // is observed. With a null package name, callbacks may come for other packages,
                // and onOverlayModeChanged filters these out.
                appOpsManager.startWatchingMode(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    null,
                    listener
                )
            }

            // Only a missing settings activity is caught; it is logged and shown with the overlay
            // error response.
            try {
                context.startActivity(
                    com.brinetia.common.util.permission.PermissionNavigator(context).getOverlaySettingsIntent().setFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Analytics.logEvent("OVERLAY_OPEN_ERROR", context)
                showErrorDialog(context, CommonErrorResponses.OVERLAY_PERMISSION_ERROR)
            }
            // The slide transition runs whether or not the settings page opened, but only when the
            // context is an Activity.
            val print = context as? Activity
            print?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    /**
     * Follows the same service-then-settings order as the overlay path, without a watcher; below
     * Lollipop nothing happens.
     */
    fun goToUsageAccessSettings(context: Context, game: Game?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val settingsIntent: Intent
            val intent = Intent(context, UsageAccessService::class.java)
            if (game != null && context is GameDetails) {
                intent.putExtra("game", game)
            }
            context.startService(intent)
            // A SecurityException while opening the page is shown with USAGE_HUAWEI_ERROR, and a
            // missing activity with USAGE_NOT_FOUND_ERROR.
            try {
                settingsIntent = com.brinetia.common.util.permission.PermissionNavigator(context).getUsageSettingsIntent().setFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                context.startActivity(Intent(settingsIntent))
            } catch (e: SecurityException) {
                showErrorDialog(context, CommonErrorResponses.USAGE_HUAWEI_ERROR)
            } catch (e: ActivityNotFoundException) {
                showErrorDialog(context, CommonErrorResponses.USAGE_NOT_FOUND_ERROR)
            }
            (context as? Activity)?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    /**
     * True only when the "sheet" parameter of the "permissions_v2" feature is true (it defaults to
     * false) and PermissionChecker reports the permissions as not enabled.
     */
    fun shouldShowPermissionsSheet(context: Context): Boolean {
        return FeatureManager.getFeature("permissions_v2").getBooleanParam("sheet", false) &&
                !PermissionChecker.arePermissionsEnabled(context)
    }

    private fun onOverlayModeChanged(context: Context, op: String?, packageName: String) {
        //necessary to trigger necessary actions upon overlay permissions change
        if (packageName == context.packageName) {
            if (AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW == op) {
                // Trace after a watcher starts with the toggle false: the first call sees prev
                // false, so it is handled and the toggle becomes true. A second call, if one still
                // arrives, sees true and returns.
                val prev = overlayCallbackToggle
                overlayCallbackToggle = !overlayCallbackToggle
                if (prev) {//the callback fires in pairs; only every other call is handled
                    return
                }
                // The watcher is stopped even when the app is already open; in that case no
                // navigation follows.
                stopOverlayWatcher(context)
                if (!AppManager.appOpenState) {
                    PermissionChecker.overlayAcceptTimestamp = (
                        System.currentTimeMillis()
                    )
                    // The accept time is recorded before navigating so the next screen can read it
                    // from PermissionChecker.
                    AppManager.goToAppropriateScreen(context, null, true)
                    (context as? Activity)?.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
                }
            }
        }
    }

    private fun stopOverlayWatcher(context: Context) {
        // The field is cleared before unregistering, so a repeated call returns early and does
        // nothing.
        val listener = overlayModeListener ?: return
        overlayModeListener = null
        (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(listener)
    }

    private fun showErrorDialog(context: Context, response: ErrorResponse) {
        val (title, descriptionFormat, icon) = response.resolve(context)
        // The app name fills the placeholder in the description format; if the format has no
        // placeholder, the extra argument is ignored.
        val message = String.format(descriptionFormat, context.getString(R.string.app_name))
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, title, message, icon)
    }
}
