/*
 * Opens the privacy website intent from NavigationManager; a non-null url is first logged as an
 * analytics event name and is never opened.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.content.Context
import android.view.View
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class UserLinkOnClick(private val url: String?, private val context: Context): (View) -> Unit {
    override fun invoke(p1: View) {
        url?.also { Analytics.logEvent(it, context) }
        context.startActivity(NavigationManager.getPrivacyWebsiteIntent(context))
    }
}
