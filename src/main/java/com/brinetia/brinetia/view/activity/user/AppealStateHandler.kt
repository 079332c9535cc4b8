/*
 * Reacts to appeal state for MainActivity. DISPLAY_APPEAL shows the account-banned dialog,
 * detaches the activity from the appeal-in-progress source and reports the display to the view
 * model. Every other state does nothing.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.view.dialog.fraud.accountBanned.AccountBannedDialogFragment
import unnamed.AppealState

internal class AppealStateHandler(private val activity: MainActivity) : (AppealState) -> Unit {
    override fun invoke(appealState: AppealState) {
        if (appealState == AppealState.DISPLAY_APPEAL) {
            AccountBannedDialogFragment()
                .show(activity.supportFragmentManager, "")
            activity.appealViewModel.appealInProgressDataProvider
                .getAppealInProgress()
                .detach(activity)
            activity.appealViewModel.onAppealDisplayed(activity)
        }
    }
}
