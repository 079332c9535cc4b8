package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import com.brinetia.timetracking.model.models.install.InstalledApp
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a suspend lambda that calls InstalledAppManager.getInstalledApps()
 *
 * @receiver the Context passed to getInstalledApps()
 */
fun Context.installedAppsLambda(
    forceRefresh: Boolean,
    includeSystem: Boolean
): suspend CoroutineScope.() -> List<InstalledApp> {
    // Both flags are fixed when the lambda is built; every run of the lambda calls
    // getInstalledApps again.
    return { InstalledAppManager.getInstalledApps(this@installedAppsLambda, forceRefresh, includeSystem) ?: emptyList() }
}
