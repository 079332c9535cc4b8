package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.view.dialog.error.ErrorDialog

class UnitsPageErrorCallback(private val activity: LoyaltyUnitsActivity) :
    Function3<String, String, Int, Unit> {

    override operator fun invoke(errDomain: String, errMessage: String, code: Int) {
        ErrorDialog.Factory.createDefault(activity, errDomain, errMessage, code)

        // A failed later page removes only the loading row. Resetting loading lets the next
        // scroll try again.
        activity.adapter.removeLoader()
        activity.loading = false
    }
}
