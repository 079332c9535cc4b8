package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a suspend lambda that calls InstalledAppManager.uploadAppsBatch()
 *
 * @receiver the Context passed to uploadAppsBatch()
 */
fun Context.installRefreshLambda(): suspend CoroutineScope.() -> Unit {
    return {
        // surveyQuestions is always false for refreshes built here; context is the labelled
        // receiver.
        InstalledAppManager.uploadAppsBatch(context = this@installRefreshLambda, surveyQuestions = false)
    }
}
