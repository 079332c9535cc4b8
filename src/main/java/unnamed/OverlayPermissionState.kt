/*
 * Reads the overlay permission from Settings and usage access from PermissionChecker once, at
 * construction; neither value refreshes afterwards.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.brinetia.common.util.permission.PermissionChecker

class OverlayPermissionState(
    context: Context
) {

    val canDrawOverlays: Boolean = Settings.canDrawOverlays(context)

    val hasSecondaryPermission = PermissionChecker.isUsageAccessAllowed(context)

    class OverlayPermissionStateBuilder
}
