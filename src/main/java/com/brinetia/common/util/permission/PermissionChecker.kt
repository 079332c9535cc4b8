/*
 * Reports whether the overlay and usage-access permissions are granted and decides whether to ask
 * for them again. The two grant checks feed the combined checks and the usage-access request
 * decision. The overlay re-request decision reads only the shared, mutable overlayAcceptTimestamp
 * against a fixed delay, so callers must set that field when the user accepts for the delay to
 * take effect.
 */
package com.brinetia.common.util.permission

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.game.Game

object PermissionChecker {

    private val overlayRequestDelayMillis = minutesInMillis(10)

    // the timestamp (in millis) at which the user accepted the overlay permission
    var overlayAcceptTimestamp: Long = 0L

    /**
     * With exactly one permission granted, both this and arePermissionsEnabled return false.
     */
    fun areAllPermissionsDisabled(context: Context): Boolean {
        return !isOverlayAllowed(context) && !isUsageAccessAllowed(context)
    }

    fun arePermissionsEnabled(context: Context): Boolean {
        return isOverlayAllowed(context) && isUsageAccessAllowed(context)
    }

    fun isOverlayAllowed(context: Context): Boolean {
        // Below API 23 drawing overlays needs no runtime grant, so the check passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            Settings.canDrawOverlays(context)
    }

    fun isUsageAccessAllowed(context: Context): Boolean =
        try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    0
                )
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package manager cannot find this app, access is reported as denied.
            false
        }

    // on API 26 and 27, only request again once the delay since acceptance has passed
    fun shouldRequestOverlayPermission(): Boolean {
        // While the timestamp is still 0, the sum lies far in the past, so API 26 and 27 request
        // at once; after acceptance at time T, a call at T plus five minutes returns false.
        return Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 ||
            (overlayAcceptTimestamp + overlayRequestDelayMillis) < System.currentTimeMillis()
    }

    /**
     * A null game counts as achievements not enabled, so only a game with achievementsEnabled true
     * suppresses the request.
     */
    fun shouldRequestUsageAccessPermissionForGame(
        context: Context,
        game: Game?
    ): Boolean = !isUsageAccessAllowed(context) && game?.achievementsEnabled != true
}
