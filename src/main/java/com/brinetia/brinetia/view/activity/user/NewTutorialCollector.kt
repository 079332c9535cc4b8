/*
 * Watches the stored "newTutKey" integer and hands each distinct value to a TutorialStateCollector
 * for the activity. A missing key maps to -1. When there is no app context, or building the
 * preference flow throws ClassCastException, a single 0 is emitted instead.
 */
package com.brinetia.brinetia.view.activity.user

import androidx.datastore.preferences.core.intPreferencesKey
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.app.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun collectNewTutorial(activity: MainActivity) {
    val context = AppState.getAppContext()
    val flow: Flow<Int> = if (context == null) {
        flowOf(0)
    } else {
        try {
            val key = intPreferencesKey("newTutKey")
            DataStorePrefs.getDataStore(context).data.map { it[key] ?: -1 }
        } catch (e: ClassCastException) {
            flowOf(0)
        }
    }
    flow.distinctUntilChanged().collect(TutorialStateCollector(activity))
}
