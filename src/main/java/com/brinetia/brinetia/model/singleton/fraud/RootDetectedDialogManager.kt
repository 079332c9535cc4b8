/*
 * Decides whether to show a root-detected dialog, gated by the "root_detected_dialog" feature. A
 * positive root check stores the current time under "root_detected_ts", and later negative checks
 * still report true while within the feature's "waiting_period" of that stamp.
 * showRootDetectedDialogIfNeeded shows the dialog on true and returns the same result.
 */
package com.brinetia.brinetia.model.singleton.fraud

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.security.MarsRoverManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.fraud.RootDetectedDialog

object RootDetectedDialogManager {

    /**
     * With a waiting period of 600000 and a stamp saved 100000 ms earlier, the difference is below
     * the period and this returns true.
     */
    private fun isWithinWaitingPeriod(waitingPeriod: Long, currTimeMs: Long): Boolean {
        return currTimeMs - PrefUtils.getLong("root_detected_ts") < waitingPeriod
    }

    fun rootDetectedRecently(context: Context): Boolean {
        val rootDetectedFeature = FeatureManager.getFeature(context, "root_detected_dialog")
        // The second flag is fixed to false, so only the MarsRoverManager result can count as
        // rooted here.
        return  rootDetectedRecentlyLogic(
            rootDetectedFeature,
            false,
            MarsRoverManager.isDeviceRooted(),
            currentTimeMillis = System.currentTimeMillis()
        )
    }

    @VisibleForTesting
    fun rootDetectedRecentlyLogic(feature: Feature, isRootedFraudUtils: Boolean,
                                          isRootedMarsRover: Boolean, currentTimeMillis: Long): Boolean {
        // A disabled feature returns false without touching the stamp; each rooted check rewrites
        // it, so the waiting period runs from the latest rooted result.
        return when {
            !feature.enabled -> false
            isRootedFraudUtils || isRootedMarsRover -> {
                PrefUtils.saveLong("root_detected_ts", currentTimeMillis)
                true
            }
            else -> {
                isWithinWaitingPeriod(
                    waitingPeriod = feature.getLongParam("waiting_period"),
                    currentTimeMillis
                )
            }
        }
    }

    fun showRootDetectedDialogIfNeeded(context: Context): Boolean {
        val rootedRecently = rootDetectedRecently(context)
        if(rootedRecently) {
            RootDetectedDialog(context).show()
        }
        return rootedRecently
    }
}
