package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a suspend lambda that calls InstalledAppManager.isPackageInstalled()
 *
 * @param packageName the package name that's being checked if it's on device
 * @param useLauncherIcon passed on to isPackageInstalled()
 * @receiver the Context passed to isPackageInstalled()
 */
fun Context.packageCheckLambda(
    packageName: String,
    useLauncherIcon: Boolean
): suspend CoroutineScope.() -> Boolean {
    // The labelled this passes the Context, not the CoroutineScope receiver; packageName and
    // useLauncherIcon are captured at build time.
    return {
        //using isPackageInstalled
        InstalledAppManager.isPackageInstalled(this@packageCheckLambda, packageName, useLauncherIcon)
    }
}
