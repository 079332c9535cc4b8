/*
 * Resets the main screen to tab 2 and closes the top bar tray. If the activity's view model is a
 * MainViewModel, the action refreshes the tab highlight and selects tab 2, then collapses the tray
 * in either case.
 */
package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel

internal class ResetTopBarAction(private val mainActivity: MainActivity, private val topBar: RedesignedTopBar) : () -> Unit {
    override fun invoke() {
        (mainActivity.mainViewModel as? MainViewModel)?.apply{
            MainViewModel.updateTabHighlight(
                activity,
                tabNavigator.refreshCurrentTab(),
                2
            )
            tabNavigator.selectTab(activity, 2, false, true)
        }
        topBar.collapseTray()
    }
}
