package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.onboarding.extension.context.logEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

/** The permissions screen's state (PermissionsScreenKt calls it PermissionsViewModel). */
class NotificationPermissionState : ViewModel() {

    val requested = mutableStateOf(false)
    val denied = mutableStateOf(false)
    /** Drawing over other apps (where the system asks for it) and usage access, as last read. */
    val overlayGranted = mutableStateOf(false)

    /**
     * True below API 33, when the result is Granted, when the accompanist check passes, or once
     * denied is set. A null result counts only through the other conditions.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun hasPermission(permissionState: PermissionStatus?): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            (permissionState != null &&
                (permissionState == PermissionStatus.Granted || permissionState.isGranted)) ||
            denied.value
    }

    /** The step is done once the notification question is settled and the other permissions are granted. */
    @OptIn(ExperimentalPermissionsApi::class)
    fun isGranted(permissionState: PermissionStatus?): Boolean = hasPermission(permissionState) && overlayGranted.value

    /** The system's answer to the notification request: a refusal settles the question as a grant does. */
    fun onPermissionResult(granted: Boolean) {
        requested.value = true
        denied.value = !granted
    }

    /**
     * Continue: once the notification question is settled, logs the prompt and goes on to
     * [onContinue]; otherwise asks for the notification permission.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun onContinueClick(context: Context, permission: PermissionState?, redirect: MutableState<Boolean>, onContinue: () -> Unit) {
        val status = permission?.status
        if (hasPermission(status)) {
            context.logEvent("NOTIFICATION_PERMISSION_PROMPT_SEEN", bundleOf(
                "IS_GRANTED" to status?.isGranted, "RATIONALE" to status?.shouldShowRationale, "REQUESTED" to requested.value))
            redirect.value = false
            onContinue()
        } else {
            redirect.value = true
            permission?.launchPermissionRequest()
        }
    }

    fun refreshPermissions(context: Context) {
        overlayGranted.value = (PermissionChecker.isOverlayAllowed(context) || !PermissionChecker.shouldRequestOverlayPermission()) &&
            PermissionChecker.isUsageAccessAllowed(context)
    }
}
