/*
 * Shows the user's purchases from RewardManager in a RecyclerView and drives it from the MainView
 * lifecycle calls. onCreate binds the child views and restores the list's scroll position from the
 * shared MainViewModel.savedSearchState slot. It then fills the list at once when RewardManager is
 * ready, or shows the loader and starts a load. onDestroy writes the layout manager's state back
 * into that slot so scroll position survives the view being rebuilt, and onResume rebuilds the
 * adapter from the current purchases. Swipe-to-refresh goes through loadRewards, and
 * refreshViewHolders pushes progress updates into the nested reward rows.
 */
package com.brinetia.brinetia.view.views.reward

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.recycler.adapter.reward.ShopAdapter
import com.brinetia.brinetia.recycler.viewHolder.reward.RewardViewHolder
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import unnamed.BannerRecyclerSetup
import unnamed.EmbraceLogger
import androidx.annotation.Keep
import unnamed.PurchaseLoadCallback
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import unnamed.RewardCollectionViewHolder
import unnamed.RewardsScrollListener
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import com.brinetia.brinetia.extension.getAttrColor

/**
 * This class is the view for all of the user's rewards in the app.
 *
 * @constructor Returns a new instance of a RewardsView.
 */

@Keep
class RewardsView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs), MainView {

    companion object{
        const val initialState = 0
    }

    private var emptyText: TextView? = null
    private var recycler: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var loader: LoaderView? = null
    private var adapter: ShopAdapter? = null

    var pendingRestore = false
    /**
     * Read only in onCreate, so setUseScrollState must run before onCreate to change whether the
     * scroll position is restored.
     */
    private var useScrollState = true

    override fun onCreate(){
        emptyText = findViewById(R.id.empty_rewards)
        recycler = findViewById(R.id.reward_recycler)
        recycler?.layoutManager = LinearLayoutManager(context)
        if (useScrollState) MainViewModel.savedSearchState?.let {
            recycler?.layoutManager?.onRestoreInstanceState(it)
        }
        // The saved state is consumed once: it is cleared even when useScrollState is false, so a
        // skipped restore discards it.
        MainViewModel.savedSearchState = null
        loader = findViewById(R.id.loader)
        if (RewardManager.isReady()){
            val purchaseList = RewardManager.getPurchases()
            // The empty-state message shows only when the list is empty; otherwise the text is
            // cleared.
            emptyText?.text = if (purchaseList.isEmpty())
                context.getString(R.string.no_purchases)
            else
                ""
            adapter = ShopAdapter(purchaseList)
            recycler?.adapter = adapter
            recycler?.addOnScrollListener(RewardsScrollListener(this))
        } else {
            // When RewardManager is not ready, the loader is scheduled and a load begins, and no
            // adapter is set on this path.
            loader?.scheduleShow()
            loadRewards()
        }
        BannerRecyclerSetup.setupRecyclerView(2, findViewById(R.id.banner_recycler_view))
        swipeRefresh = findViewById(R.id.swipe_reward_container)
        swipeRefresh?.setOnRefreshListener { loadRewards() }
        swipeRefresh?.setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        val state = recycler?.layoutManager?.onSaveInstanceState()
        MainViewModel.savedSearchState = state
    }

    override fun onResume() {
        adapter = ShopAdapter(RewardManager.getPurchases())
        recycler?.adapter = adapter
    }

    /**
     * This method loads the user's purchases and then displays them on the UI.
     */
    fun loadRewards(){
        // Clears any empty-state message before the load starts so it is not shown while purchases
        // are being fetched.
        emptyText?.text = ""
        RewardManager.loadPurchases(context, PurchaseLoadCallback(this, context))
    }

    /**
     * This method updates all of the view holders to display any changes that might have happened
     * to them.
     */
    fun refreshViewHolders(amount: Int, animate: Boolean) {
        EmbraceLogger.logTagged("RewardsView", "refresh: recycler = {childCount= ${recycler?.childCount}")
        val outerRecycler = recycler ?: return
        // Walks only the children currently attached to the outer RecyclerView and, inside each
        // RewardCollectionViewHolder, its inner list's attached children; a child that is null, of
        // another holder type, or without an inner RecyclerView is skipped.
        for (i in 0..outerRecycler.childCount) {
            val child = outerRecycler.getChildAt(i) ?: continue
            val base = outerRecycler.getChildViewHolder(child) as? RewardCollectionViewHolder ?: continue
            val ctx = context
            val childRecyclerView = base.recyclerView ?: continue
            for (j in 0..childRecyclerView.childCount) {
                val innerChild = childRecyclerView.getChildAt(j) ?: continue
                val viewHolder = childRecyclerView.getChildViewHolder(innerChild) as? RewardViewHolder
                viewHolder?.updateProgress(ctx, amount, animate)
            }
        }
    }

    override fun scrollToTop() {
        recycler?.scrollToPosition(0)
    }

    override fun setUseScrollState(value: Boolean) {
        useScrollState = value
    }
}
