/*
 * Copies each tab highlight emitted by the flow, null included, into the main view model's
 * tabHighlight.
 */
package com.brinetia.brinetia.view.activity.user

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TabHighlight

class ActivityStateCollector(
    private val activity: MainActivity
) : FlowCollector<TabHighlight?> {
    override suspend fun emit(tabHighlight: TabHighlight?) {
        activity.mainViewModel().tabHighlight = tabHighlight
    }
}
