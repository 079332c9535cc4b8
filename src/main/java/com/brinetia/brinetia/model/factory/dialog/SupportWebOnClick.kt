/*
 * Opens WebActivity on the support URL from resources; the url field is used only as an analytics
 * event name and is never opened.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.content.Context
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.createIntent

internal class SupportWebOnClick(private val url: String?, private val context: Context): (View) -> Unit {
    override fun invoke(p1: View) {
        // With a null url, which DialogClickListeners passes, no event is logged.
        url?.also { Analytics.logEvent(it, context) }
        context.startActivity(
            context.createIntent(WebActivity::class.java)
            .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", context.getString(R.string.support_url))
        )
    }
}
