/*
 * On true, shows GuestDialogFragment tagged WELCOME_BACK_ACCOUNT_MERGE, then deletes the
 * GUEST_LOGIN_MERGE key in a lifecycle-scoped coroutine; false and null are ignored.
 */
package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.view.dialog.guest.GuestDialogFragment
import kotlinx.coroutines.launch

class WelcomeBackMergeHandler(
    private val activity: MainActivity
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            GuestDialogFragment()
                .show(activity.supportFragmentManager, "WELCOME_BACK_ACCOUNT_MERGE")
            activity.lifecycleScope.launch {
                guestLoginMerge(activity)
            }
        }
    }
}
