/*
 * Runs the auto-clicker check for the activity and passes its result to the same manager's error
 * dialog.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.singleton.fraud.AutoClickerManager

internal suspend fun loadFraudCheck(activity: MainActivity) {
    val handler = AutoClickerManager(activity)
    val current = handler.checkAutoClickers()
    handler.showAutoClickerErrorDialog(current)
}
