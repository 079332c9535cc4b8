package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Shop link of a ledger drop-down: opens the shop tab (page 2) at its top and closes the tray.
 */
internal class ShopClickListener(
    private val activity: MainActivity,
    private val topBar: RedesignedTopBar
) : () -> Unit {
    override fun invoke() {
        activity.selectTab(2)
        topBar.minimize()
    }
}
