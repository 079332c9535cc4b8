/*
 * Logs a GUEST_CONVERT analytics event. The event carries the view model's method name as TYPE and
 * the sheet's shared sourceContext, which may be null, as CONTEXT.
 */
package com.brinetia.onboarding.view.activity

import androidx.core.os.bundleOf
import unnamed.logAnalyticsEvent

internal suspend fun trackGuestConvert(
    activity: SignupBottomSheetActivity
) {
    val context = activity.applicationContext
    logAnalyticsEvent(
        context,
        "GUEST_CONVERT",
        bundleOf(
            "TYPE" to activity.viewModel.method.oldMethodName,
            "CONTEXT" to SignupBottomSheetActivity.sourceContext
        )
    )
}
