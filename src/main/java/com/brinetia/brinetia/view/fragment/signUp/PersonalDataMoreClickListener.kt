/*
 * Handles a click on the personal-data "more" link by logging an analytics event and opening
 * WebViewBottomSheet.showThroughServer. It passes the consent title, the shared consent URL and
 * the personal-data anchor, and ignores the clicked view. KoreanTermsFragment wraps it in
 * OneTimeClickListener.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.sheet.signUp.WebViewBottomSheet

internal class PersonalDataMoreClickListener(private val activity : BrinetiaActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent("COLLECTION_PERSONAL_MORE_CLICK", activity)
        // Shares title and URL with the mobile-data listener; consent_anchor_personal selects the
        // section.
        WebViewBottomSheet.showThroughServer(
                activity,
                activity.getString(R.string.korean_terms_consent_webview_title),
                activity.getString(R.string.consent_url),
                activity.getString(R.string.consent_anchor_personal)
        )
    }
}
