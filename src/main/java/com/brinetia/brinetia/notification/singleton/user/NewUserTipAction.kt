/*
 * Callback that closes the dialog it was given each time it is invoked.
 */
package com.brinetia.brinetia.notification.singleton.user

import unnamed.TipDialog

internal class NewUserTipAction(val tip: TipDialog) : () -> Unit {
    override fun invoke() {
        tip.dismiss()
    }
}
