package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.TriFunction

class UnitsFirstPageErrorCallback(private val activity: LoyaltyUnitsActivity) :
    TriFunction<String, String, Int, Unit> {

    override operator fun invoke(errDomain: String, errMessage: String, code: Int) {
        ErrorDialog.Factory.createDefault(activity, errDomain, errMessage, code)

        // Unlike the later-page error path, the adapter items are left as they are.
        activity.loader?.hide()
        activity.loading = false
    }
}
