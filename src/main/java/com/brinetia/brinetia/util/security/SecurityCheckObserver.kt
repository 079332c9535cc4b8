package com.brinetia.brinetia.util.security

import androidx.appcompat.app.p
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.launch
import unnamed.LeaderboardResult
import unnamed.ResultCallback4

class SecurityCheckObserver(private val activity: p): ResultCallback4() {
    override fun onResult(result: LeaderboardResult?) {
        activity.lifecycleScope.launch {
            DataStorePrefs.saveBooleanSuspend(activity, "FP_STATE", true)
        }
    }
}
