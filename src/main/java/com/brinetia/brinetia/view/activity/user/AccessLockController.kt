/*
 * Decides whether actions are blocked by a region or a terms-update lock, and bundles those checks
 * into a LockRequest. isRegionLocked checks the "region_unavailable_lock" flag from remote config,
 * then compares the current time with a timestamp from DataStorePrefs. shouldShowAgreementUpdate
 * combines the local user's consent state, a version list and a flag from remote config, and the
 * activity's canShow. createLockRequest passes along the caller's context, bundle, check switches
 * and callback, with actions that default to TermsLockAction and RegionLockAction bound to this
 * controller.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity
import unnamed.LockRequest
import com.brinetia.brinetia.model.singleton.feature.FeatureParam
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.extension.daysInMillis

class AccessLockController(context: Context) {

    /** Remote config is read through the application context. */
    private val configStore: Context = context.applicationContext

    fun createLockRequest(
        context: Context,
        bundle: Bundle,
        checkRegion: Boolean = true,
        checkTerms: Boolean = true,
        termsLockAction: (Context, Bundle) -> Unit = TermsLockAction(this),
        regionLockAction: (Context, Bundle) -> Unit = RegionLockAction(this),
        callback: ((Boolean) -> Unit)?
    ): LockRequest {
        return LockRequest(
            bundle,
            checkRegion,
            this,
            termsLockAction,
            context,
            checkTerms,
            regionLockAction,
            callback
        )
    }

    fun isRegionLocked(context: Context): Boolean {
        val lockReq = FeatureManager.getFeature(configStore, "region_unavailable_lock")
        if (lockReq.enabled) {
            val ts = System.currentTimeMillis()
            val lastTs = DataStorePrefs.getLong(context, "region_unavailable_ts_key")
            // The lock stays active for this long after the stored timestamp
            val lockDurationMillis = daysInMillis(1)
            // Locked only while the stored timestamp is less than daysInMillis(1) old; with the
            // flag off this always returns false, whatever the timestamp.
            if (ts - lastTs < lockDurationMillis) {
                return true
            }
        }
        return false
    }

    fun shouldShowAgreementUpdate(): Boolean {
        val user: BaseUser? = UserManager.localUser()
        val lock = FeatureManager.getFeature(configStore, "user_agreement_update_dialog")

        val canShowActivity = UserAgreementUpdateActivity.canShow
        // All five conditions must hold. A null user gives false; a user without consent whose
        // consentVersion, say 3, is in the remote list, say [3, 4], still needs the flag enabled
        // and canShow true.
        return user != null
                && !user.consentToTerms
                && lock.getIntegerList(FeatureParam.USER_AGREEMENT_UPDATE_LOCKDOWN_VERSIONS).contains(user.consentVersion)
                && lock.enabled && canShowActivity
    }


}
