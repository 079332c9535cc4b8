/*
 * Handles a click on the terms "more" link by logging an analytics event and opening the terms
 * URL. It uses WebViewBottomSheet.show with the terms_of_use title and no anchor, as the privacy
 * listener does.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.sheet.signUp.WebViewBottomSheet

internal class TermsMoreClickListener (private val activity : BrinetiaActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent("TERMS_MORE_CLICK", activity)
        // The clicked view is unused; only the activity supplies strings and hosts the sheet.
        WebViewBottomSheet.show(
                activity,
                activity.getString(R.string.terms_of_use),
                activity.getString(R.string.terms_url)
        )
    }
}
