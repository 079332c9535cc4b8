package com.brinetia.brinetia.view.views.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.contest.ContestsView
import com.brinetia.brinetia.view.views.ledger.GemsLedgerView
import com.brinetia.brinetia.view.views.ledger.UnitLedgerView
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import kotlin.jvm.internal.Lambda
import unnamed.PageView

/**
 * Dropdown view switcher for the redesigned top bar.
 *
 * Destroys current dropdown, inflates the given layout into it,
 * sets up the listeners for the inflated view, and calls bind on the view.
 */
internal class TopBarDropDownInflater(
    private val topBar: RedesignedTopBar,
    private val activity: MainActivity,
    private val tab: Int,
    private val dropDown: ConstraintLayout?,
    private val layoutId: Int,
    private val extras: Bundle?
) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * Runs as a click handler, so the click is the trigger: the old dropdown page is told to
     * destroy itself before its views are removed, so it can release its state while still
     * attached.
     */
    override fun invoke(clickedView: View) {
        // Destroy current dropdown
        topBar.dropDown?.onDestroy()
        dropDown?.removeAllViews()

        // Inflate new view
        val view = LayoutInflater.from(topBar.context).inflate(layoutId, dropDown, false)

        // The event is logged on every switch, even when the inflated view turns out not to be a
        // PageView.
        Analytics.logEvent("REDESIGN_DROP_DOWN_CLICK", extras)

        // Set up shop link click listener and contest-fetched listener
        val onShopClick = ShopClickListener(activity, topBar)
        (view as? UnitLedgerView)?.onShopClick = onShopClick
        (view as? GemsLedgerView)?.onShopClick = onShopClick
        (view as? ContestsView)?.onContestsFetched = ContestsFetchedListener(activity, topBar)

        // Set the selected tab
        topBar.setSelectedTab(tab)

        // The view is added before bind() runs, so binding happens on an attached view; only a
        // PageView becomes the top bar's current dropdown and gets destroyed on the next switch.
        dropDown?.addView(view)
        (view as? PageView)?.let {
            it.bind()
            topBar.dropDown = it
        }

        // Layout is updated after the new dropdown is in place and the tab is selected.
        topBar.updateLayout(activity, -335, tab)
    }
}
