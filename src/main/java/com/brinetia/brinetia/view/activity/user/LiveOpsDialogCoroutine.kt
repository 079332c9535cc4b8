package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.util.storage.DataStorePrefs

/**
 * Runs after a LiveOps trigger.
 *
 * - Fetches the activity's LiveOps view model via [MainActivity.getLiveOpsViewModel]
 * - Resets the `LIVEOPS_DIALOG_COMPLETE` flag to `false`
 */
internal class LiveOpsDialogCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // The view model is fetched before the flag is reset.
        activity.getLiveOpsViewModel()
        DataStorePrefs.saveBooleanSuspend(activity, "LIVEOPS_DIALOG_COMPLETE", false)
    }
}
