/*
 * This is the onClick passed to the lockdown listener that MainViewModel.setUpTab builds. It logs
 * REDESIGN_TAB_CLICK with the tab's extras, moves the highlight from the navigator's current page
 * to this tab, and then shows that page.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import kotlin.jvm.internal.Lambda

internal class TabClickListener(
    private val extras: Bundle?,
    private val viewModel: MainViewModel,
    private val tab: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(clickedView: View) {
        Analytics.logEvent("REDESIGN_TAB_CLICK", extras)

        // The highlight must be updated before setPage, because page has to still report
        // the old tab.
        MainViewModel.updateTabHighlight(
            activity = viewModel.activity,
            oldTab = viewModel.tabNavigator.page,
            newTab = tab
        )

        viewModel.tabNavigator.setPage(
            viewModel.activity,
            tab,
            true,
            true
        )
    }
}
