/*
 * Pairs a positive button's resource id with its click handler.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction

interface AccountBlockedPositiveAction {
    val positiveButtonRes: Int

    fun onClickPositiveButton()
}
