/*
 * Implements HumanSdk by passing the page name unchanged to DracoApp's shared instance as a page
 * view measurement.
 */
package com.brinetia.brinetia.delegates.humanSdk

import androidx.compose.runtime.internal.StabilityInferred

import com.lansatix.sdk.DracoApp

@StabilityInferred(parameters = 0)
class HumanSdkImpl: HumanSdk {

    override fun startHumanSdkDataCollect(pageName: String) {
        DracoApp.sharedInstance.measurePageView(pageName)
    }
}
