/*
 * Callback that rebinds only the contest slot of the given top bar for the activity.
 */
package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.view.activity.user.MainActivity

internal class SetUpContestItemAction(private val mainActivity: MainActivity, private val topBar: RedesignedTopBar) : () -> Unit {
    override fun invoke() {
        topBar.setUpContestItem(mainActivity)
    }
}
