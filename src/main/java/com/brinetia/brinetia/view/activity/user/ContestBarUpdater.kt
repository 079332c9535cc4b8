package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import unnamed.ContestInfo

/**
 * Refreshes the contest item in the top bar when the contest changes.
 */
internal class ContestBarUpdater(
    private val activity: MainActivity
) : (ContestInfo, ContestInfo) -> Unit {
    /**
     * Both values are ignored; any change triggers a full rebuild. Nothing happens unless the main
     * view model is a MainViewModel with a top bar.
     */
    override fun invoke(oldValue: ContestInfo, newValue: ContestInfo) {
        (activity.mainViewModel as? MainViewModel)?.topBar?.setUpContestItem(activity)
    }
}
