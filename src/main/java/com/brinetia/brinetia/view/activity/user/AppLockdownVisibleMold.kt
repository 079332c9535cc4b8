/*
 * Decides whether a click is blocked by a terms lockdown or a region lockdown, and wraps click
 * handlers so a blocked click runs a lock action instead. The terms check uses only the injected
 * dependencies. The region check also compares the current time with a timestamp that
 * lockRegionForATime or lockRegionForATimeAsync saves in preferences.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.VisibleForTesting

import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.view.dialog.fraud.RegionUnavailableDialog

class AppLockdownVisibleMold(context: Context) {

    companion object {
        private const val LOCK_TS_KEY = "region_unavailable_ts_key"
    }

    /**
     * Tests can replace this provider; by default it is built from the constructor's context.
     */
    @VisibleForTesting
    var dependencies: AppLockdownDependencyProvider = AppLockdownDependencies(context)

    var keepPlayingAvailable = false
        set(value) { field = value }

    fun isAppLockdownActive(context: Context): Boolean = isTermsAppLockdownActive() ||
            isRegionAppLockdownActive(context)

    fun getAppLockdownClickListener(
        context: Context,
        analyticsBundle: Bundle,
        termsLockdownAllow: Boolean = true,
        regionLockdownAllow: Boolean = true,
        termsLockAction: (Context, Bundle) -> Unit = { cxt, bundle -> launchTermsUpdate(cxt, bundle) },
        regionLockAction: (Context, Bundle) -> Unit = { cxt, bundle ->
            showRegionBlockedDialog(cxt, bundle)
        },
        onClick: (View) -> Unit
    ) = View.OnClickListener {
        // Works on a copy of the caller's bundle, so the keys added below never change the
        // caller's bundle.
        val adsFiredLocal = Bundle(analyticsBundle)
        adsFiredLocal.putString("CONTEXT", it.context::class.simpleName)
        // Logs 0 when there is no local user.
        adsFiredLocal.putInt("TERMS_VERSION", dependencies.user?.consentVersion ?: 0)
        // The terms lockdown is checked before the region lockdown. The allow flags let a caller
        // exempt a button from either check, and the original onClick runs only when neither check
        // blocks.
        if (termsLockdownAllow && isTermsAppLockdownActive()) {
            // lock is on and allows for lockdown
            termsLockAction(context, adsFiredLocal)
        } else if (regionLockdownAllow && isRegionAppLockdownActive(context)) {
            regionLockAction(context, adsFiredLocal)
        } else {
            onClick(it)
        }
    }

    private fun showRegionBlockedDialog(context: Context, bundle: Bundle) {
        Analytics.logEvent("REGION_LOCKDOWN_CLICK_BLOCKED", bundle)
        RegionUnavailableDialog(context, context.getString(R.string.unavailable_dialog_message_2)).show()
    }

    private fun launchTermsUpdate(context: Context, bundle: Bundle) {
        Analytics.logEvent("TERMS_LOCKDOWN_CLICK_BLOCKED", bundle)
        context.startActivity(NavigationManager.getTermsUpdateIntent(context))
    }

    /**
     * Reads each provider value once, so the check uses one snapshot. A null user, a user who
     * consented, or terms that were not declined means no lock.
     */
    fun isTermsAppLockdownActive(): Boolean = dependencies.run {
        val currUser = user
        val currTermsFeature = termsFeature
        val currUserDecline = userDeclinedTerms
        currUser != null && !currUser.consentToTerms && currUser.allowAppLockdown(currTermsFeature)
                && currTermsFeature.enabled && currUserDecline
    }

    fun isRegionAppLockdownActive(context: Context): Boolean {
        return dependencies.regionFeature.enabled && isRegionLockedForATime(context)
    }

    fun lockRegionForATime(context: Context) {
        PrefUtils.saveLong(context, LOCK_TS_KEY, System.currentTimeMillis())
    }

    @VisibleForTesting
    fun isRegionLockedForATime(context: Context, curr: Long = System.currentTimeMillis(),
                               lockedMs: Long? = null): Boolean {
        // The region stays locked while less than hoursInMillis(1) has passed since the saved
        // time, and lockedMs lets tests skip preferences. For example, a lock saved at curr minus
        // 1000 is active whenever hoursInMillis(1) is above 1000.
        return (curr - (lockedMs ?: PrefUtils.getLong(context, LOCK_TS_KEY))) < hoursInMillis(1)
    }

    /**
     * Saves the same timestamp as lockRegionForATime, but through the suspending save, so it must
     * be called from a coroutine.
     */
    suspend fun lockRegionForATimeAsync(context: Context){
        PrefUtils.saveLongAsync(context, LOCK_TS_KEY, System.currentTimeMillis())
    }
}
