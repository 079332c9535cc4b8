package unnamed

import android.os.Build

class NotificationPermissionState : BaseViewModel() {

    val requested = androidx.compose.runtime.m3.e(false)
    val denied = androidx.compose.runtime.m3.e(false)

    /**
     * True below API 33, when the result is Granted, when the accompanist check passes, or once
     * denied is set. A null result counts only through the other conditions.
     */
    fun hasPermission(permissionState: PermissionResult?): Boolean {
        return Build.VERSION.SDK_INT < 33 ||
            (permissionState != null &&
                (permissionState == PermissionResult.Granted || com.google.accompanist.permissions.s.b(permissionState))) ||
            denied.value
    }
}
