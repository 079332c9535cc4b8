/*
 * Handles a LiveOps trigger value. Only true, not false or null, shows the LiveOps dialog and then
 * launches LiveOpsDialogCoroutine on the activity's lifecycle scope.
 */
package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LiveOpsTriggerHandler(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(openClient: Boolean?) {
        if (openClient == true) {
            activity.showLiveOpsDialog()
            activity.lifecycleScope.launch {
                LiveOpsDialogCoroutine(activity).run()
            }
        }
    }
}
