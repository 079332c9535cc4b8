package unnamed

import android.content.Context
import com.brinetia.common.util.permission.PermissionChecker

/**
 * The two permissions a tracked game needs, read once when built (PermissionSheet rebuilds it on
 * every resume, after the user comes back from system settings).
 */
class GamePermissionState(context: Context) {
    val overlayGranted: Boolean = PermissionChecker.isOverlayAllowed(context)
    val usageGranted: Boolean = PermissionChecker.isUsageAccessAllowed(context)
}
