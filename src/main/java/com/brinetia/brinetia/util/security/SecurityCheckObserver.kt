/*
 * Handles a server response by setting the FP_STATE flag to true in DataStorePrefs on success,
 * launched in the activity's lifecycle scope so the write is cancelled if the activity is
 * destroyed first.
 */
package com.brinetia.brinetia.util.security

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler

class SecurityCheckObserver(private val activity: AppCompatActivity): BrinetiaHttpResponseHandler() {
    override fun onSuccess(result: BrinetiaServerResponse) {
        activity.lifecycleScope.launch {
            DataStorePrefs.saveBooleanSuspend(activity, "FP_STATE", true)
        }
    }
}
