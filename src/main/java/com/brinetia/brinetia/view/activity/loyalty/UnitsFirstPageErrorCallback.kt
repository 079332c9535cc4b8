package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.view.dialog.error.ErrorDialog

class UnitsFirstPageErrorCallback(private val activity: LoyaltyUnitsActivity) :
    Function3<String, String, Int, Unit> {

    override operator fun invoke(errDomain: String, errMessage: String, code: Int) {
        ErrorDialog.Factory.createDefault(activity, errDomain, errMessage, code)

        // The adapter items, its loading row included, are left as they are.
        activity.loader?.hide()
        activity.loading = false
    }
}
