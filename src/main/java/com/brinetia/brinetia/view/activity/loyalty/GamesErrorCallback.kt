/*
 * Handles a failed games fetch for LoyaltyGamesActivity: it shows the default error dialog, hides
 * the loader and clears the loaded flag.
 */
package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.view.dialog.error.ErrorDialog

class GamesErrorCallback(private val activity: LoyaltyGamesActivity) :
    Function3<String, String, Int, Unit> {

    override operator fun invoke(errDomain: String, errMessage: String, code: Int) {
        ErrorDialog.Factory.createDefault(activity, errDomain, errMessage, code)
        activity.loaderView.hide()
        activity.loaded = false
    }
}
