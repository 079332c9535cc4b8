/*
 * Handles a click on the privacy "more" link by logging an analytics event and opening the privacy
 * policy URL. It uses WebViewBottomSheet.show, with the privacy_policy title and no anchor
 * argument, rather than showThroughServer.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.sheet.signUp.WebViewBottomSheet

internal class PrivacyMoreClickListener (private val activity : BrinetiaActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent("PRIVACY_MORE_CLICK", activity)
        // Two arguments after the activity: title and URL, with no anchor.
        WebViewBottomSheet.show(
                activity,
                activity.getString(R.string.privacy_policy),
                activity.getString(R.string.privacy_url)
        )
    }
}
