/*
 * Default terms-lock action for AccessLockController. It logs TERMS_LOCKDOWN_CLICK_BLOCKED with
 * the given bundle, then starts the activity from the intent that NavigationManager builds for the
 * terms update, using the caller's context.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager

internal class TermsLockAction(private val controller: AccessLockController) : (Context, Bundle) -> Unit {
    override fun invoke(context: Context, result: Bundle) {
        Analytics.logEvent("TERMS_LOCKDOWN_CLICK_BLOCKED", result)
        context.startActivity(NavigationManager.getTermsUpdateIntent(context))
    }
}
