package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.ApiClient
import unnamed.FingerprintCallback
import unnamed.FingerprintData

/**
 * Sends the fingerprint once, while FP_STATE is still false, then always reorganizes tabs.
 */
internal suspend fun MainActivity.syncFingerprint() {
    // 1. Lấy trạng thái FP_STATE bằng suspend function của Datastore
    val fpState = DataStorePrefs.getBooleanSuspend(
        this@syncFingerprint,
        "FP_STATE",
        false
    )
    // 2. Nếu chưa sync fingerprint, thì lấy app context và bắn request
    if (!fpState) {
        // With no app context the request is skipped, and the tabs are still reorganized below.
        val context = AppState.getAppContext()
        if (context != null) {
            val fingerprint = FingerprintData(context)
            // C. Tạo params cho request
            val params = RequestParams2()
            // A missing uid becomes empty and is then left out of the params, so the request is
            // sent without it.
            val uid = UserManager.getLocalUid() ?: ""
            if (uid.isNotEmpty()) {
                params.add("uid", uid)
            }
            ApiClient.post(
                "fingerprint",
                fingerprint.id,
                params,
                FingerprintCallback(context, this)
            )
        }
    }

    // Runs whether or not a fingerprint was sent.
    val userViewModel = this@syncFingerprint.userViewModel()
    userViewModel.organizeTabsOnlogin()
}
