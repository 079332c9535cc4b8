package com.brinetia.brinetia.util.security

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.model.BrinetiaServerResponse as LeaderboardResult
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as ResultCallback4

class SecurityCheckObserver(private val activity: AppCompatActivity): ResultCallback4() {
    override fun onSuccess(result: LeaderboardResult) {
        activity.lifecycleScope.launch {
            DataStorePrefs.saveBooleanSuspend(activity, "FP_STATE", true)
        }
    }
}
