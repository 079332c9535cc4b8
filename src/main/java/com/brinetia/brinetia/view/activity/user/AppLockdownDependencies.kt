/*
 * Supplies the lockdown checks with live values, reading each property anew on every access from
 * UserManager, FeatureManager or UserAgreementUpdateActivity, so nothing is cached here.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity

/**
 * Keeps the context only to look up the two features by their keys.
 */
class AppLockdownDependencies(private val context: Context) : AppLockdownDependencyProvider {

    override val user: User?
        get() = UserManager.localUser()

    override val termsFeature: Feature
        get() = FeatureManager.getFeature(context, "user_agreement_update_dialog")

    override val regionFeature: Feature
        get() = FeatureManager.getFeature(context, "region_unavailable_lock")

    /**
     * This reads a value held by the activity class, not by the current user.
     */
    override val userDeclinedTerms: Boolean
        get() = UserAgreementUpdateActivity.userDeclinedTerms
}
