/*
 * Shows a ConfirmDialog over the activity only for true; false and null are ignored.
 */
package com.brinetia.brinetia.view.activity.user

import unnamed.ConfirmDialog

class DialogOnTrueAction(
    private val activity: MainActivity
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            ConfirmDialog(activity).show()
        }
    }
}
