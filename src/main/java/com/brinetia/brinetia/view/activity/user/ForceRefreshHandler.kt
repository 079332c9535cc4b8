package com.brinetia.brinetia.view.activity.user

import unnamed.RefreshType

/**
 * Refreshes the main view and the user's data on a forced refresh.
 */
internal class ForceRefreshHandler(
    private val activity: MainActivity
) : (RefreshType) -> Unit {
    override fun invoke(value: RefreshType) {
        // Only FORCE_REFRESH acts; other refresh types are ignored.
        if (value == RefreshType.FORCE_REFRESH) {
            activity.mainViewModel?.refresh()

            // The profile data refreshes even when mainViewModel is null.
            activity.profileViewModel()
                .liveDataProvider
                .liveData()
                .refresh(activity)
        }
    }
}
