/*
 * Declares one entry point for starting data collection for a named page.
 */
package com.brinetia.brinetia.delegates.humanSdk

interface HumanSdk {
    fun startHumanSdkDataCollect(pageName: String)
}
