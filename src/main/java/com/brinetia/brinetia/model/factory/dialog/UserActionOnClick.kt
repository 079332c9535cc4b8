/*
 * Opens the terms website intent from NavigationManager, first logging the url field as an
 * analytics event when it is not null.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.content.Context
import android.view.View
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class UserActionOnClick(private val url: String?, private val context: Context): (View) -> Unit {
    override fun invoke(p1: View) {
        url?.also { Analytics.logEvent(it, context) }
        context.startActivity(
            NavigationManager.getTermsWebsiteIntent(context)
        )
    }
}
