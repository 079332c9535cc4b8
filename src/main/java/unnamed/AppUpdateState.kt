/*
 * Sealed set of app update states: an available update or a pending one, both carrying a
 * ListenerRegistry3, plus install progress and idle.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

sealed class AppUpdateState {
    class Available(val appUpdateManager: ListenerRegistry3, updateInfo: AppUpdateInfo) :
        AppUpdateState()

    class InstallProgress(installState: InstallState) : AppUpdateState()
    class Pending(val appUpdateManager: ListenerRegistry3) : AppUpdateState()
    object Idle : AppUpdateState()
}
