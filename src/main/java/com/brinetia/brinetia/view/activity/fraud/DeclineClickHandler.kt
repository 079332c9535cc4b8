/*
 * Logs the decline tap on the face verification page, then leaves the page through the activity's
 * back handling.
 */
package com.brinetia.brinetia.view.activity.fraud

import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class DeclineClickHandler(
    private val activity: FaceActivity
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("VERIFY_HUMAN_PAGE_DECLINE", activity)
        activity.onBackPressed()
    }
}
