/*
 * Suspends while collecting tab states, copying each highlight into the main view model.
 */
package com.brinetia.brinetia.view.activity.user

internal suspend fun collectTabHighlights(activity: MainActivity) {
    val tabFlow = activity.mainViewModel().tabNavigator.tabStates()
    tabFlow.collect(ActivityStateCollector(activity))
}
