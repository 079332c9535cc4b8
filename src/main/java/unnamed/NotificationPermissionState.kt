package unnamed

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel as BaseViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus as PermissionResult
import com.google.accompanist.permissions.isGranted

class NotificationPermissionState : BaseViewModel() {

    val requested = mutableStateOf(false)
    val denied = mutableStateOf(false)

    /**
     * True below API 33, when the result is Granted, when the accompanist check passes, or once
     * denied is set. A null result counts only through the other conditions.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun hasPermission(permissionState: PermissionResult?): Boolean {
        return Build.VERSION.SDK_INT < 33 ||
            (permissionState != null &&
                (permissionState == PermissionResult.Granted || permissionState.isGranted)) ||
            denied.value
    }
}
