/*
 * Handles the logout tap on the more view. It logs an analytics event and shows the view's dialog,
 * then asks AppManager to log out with a MoreDialog built from the view and its context.
 */
package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.MoreDialog

internal class LogoutClickAction(private val moreView: MoreView) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("MORE_LOGOUT")
        moreView.dialog.show()
        val context = moreView.context
        val moreDialog = MoreDialog(moreView, (moreView).context)
        if (context != null) {
            AppManager.logout(context,
                true,
                moreDialog
            )
        }
    }
}
