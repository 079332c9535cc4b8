package unnamed

import android.content.Context
import android.provider.Settings

class OverlayPermissionState(
    context: Context
) {

    /**
     * Both values are read once at construction, so later permission changes are not seen.
     */
    val canDrawOverlays: Boolean = Settings.canDrawOverlays(context)

    val hasSecondaryPermission = PermissionChecks.isGranted(context)

    class OverlayPermissionStateBuilder
}
