package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
* Builds a suspend lambda that calls InstalledAppManager.buildAppsPayload()
*
* @receiver the Context passed to buildAppsPayload()
*/
internal fun Context.getPackageNamesSuspend(): suspend CoroutineScope.() -> Array<String?> {
    // The labelled this passes the Context; a bare this here would be the CoroutineScope.
    return { InstalledAppManager.buildAppsPayload(this@getPackageNamesSuspend) }
}
