package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Once the contests drop-down has fetched its contests, the contest button is rebuilt so its count
 * matches.
 */
internal class ContestsFetchedListener(
    private val activity: MainActivity,
    private val topBar: RedesignedTopBar
) : () -> Unit {
    override fun invoke() {
        topBar.setUpContestItem(activity)
    }
}
