package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.singleton.fraud.AutoClickerDetector

internal suspend fun loadFraudCheck(activity: MainActivity) {
    val handler = AutoClickerDetector(activity)
    // The check result is handed back to the same detector instance that produced it.
    val current = handler.checkInBackground()
    handler.handleResult(current)
}
