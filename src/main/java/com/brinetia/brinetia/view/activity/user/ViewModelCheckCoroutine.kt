/*
 * Calls promptForAchievements only if live ops were not recently checked.
 */
package com.brinetia.brinetia.view.activity.user

internal suspend fun checkViewModel(activity: MainActivity) {
    val userViewModel = activity.userViewModel()
    if (!userViewModel.isLiveOpsRecentlyChecked(activity)) {
        activity.promptForAchievements()
    }
}
