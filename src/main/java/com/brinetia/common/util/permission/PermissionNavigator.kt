/*
 * Builds the Intents that open the system settings screens where the user grants this app overlay
 * and usage-access permission. It only creates them; starting them is left to the caller.
 */
package com.brinetia.common.util.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

class PermissionNavigator(
    private val context: Context
) {
    /**
     * The overlay settings action exists only from API 23, so callers must check the version
     * first.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getOverlaySettingsIntent(): Intent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))

    fun getUsageSettingsIntent(): Intent {
        // from API 29 the usage access screen is opened for this package
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent(
                Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            )
        } else {
            // Without a package Uri this opens the general usage-access list.
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        }
    }
}
