/*
 * Shows one horizontal row of rewards in a nested RecyclerView. onBind builds a
 * RewardCollectionViewModel and a new RewardCollectionAdapter for the list, sets the title and
 * dialog button, and picks the layout manager. Profit-reward lists get a percent-based manager
 * instead of the default one, and any saved scroll state is then restored. refreshProgress
 * forwards a new balance to the attached card holders, and onRecycle releases the adapter. An
 * empty list only hides the title and detaches the adapter.
 */
package com.brinetia.brinetia.recycler.viewHolder.reward

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.PercentLinearLayoutManager
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.recycler.adapter.reward.RewardCollectionAdapter
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardCollectionViewModel

class RewardCollectionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private lateinit var viewModel : RewardCollectionViewModel

    /**
     * Kept so onRecycle can call the adapter's own recycle step.
     */
    private var adapter : RewardCollectionAdapter? = null

    //region Views
    private val titleView: TextView? = view.findViewById(R.id.reward_collection_title)
    private val recyclerView: RecyclerView? = view.findViewById(R.id.reward_collection_recycler)
    /**
     * Created once and reused across binds unless a profit list swaps in another manager.
     * saveState reads the recycler's current manager and falls back to this one only when the
     * recycler view is missing.
     */
    private val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    private val dialogButtonLayout: ConstraintLayout? = view.findViewById(R.id.dialog_button_and_explanation)
    private val dialogButtonText: TextView? = view.findViewById(R.id.dialog_button_and_explanation_text)
    //endregion

    val saveState: Parcelable? get() = (recyclerView?.layoutManager ?: layoutManager).onSaveInstanceState()

    /**
     * Returns an empty string whenever the title is not shown, for example after an empty bind.
     */
    fun getBrand(context: Context): String {
        return if (titleView?.visibility == View.VISIBLE) {
            viewModel.getTitle(context).toString()
        } else {
            ""
        }
    }

    fun onBind(rewards: List<Reward>, saveState: Parcelable?){
        // The empty case leaves viewModel, the dialog button and the layout manager as the earlier
        // bind set them.
        if(rewards.isEmpty()){
            titleView?.visibility = View.GONE
            recyclerView?.adapter = null
            return
        }

        //Set the layout manager here
        recyclerView?.layoutManager = layoutManager

        //First Initialize view model
        viewModel = RewardCollectionViewModel(rewards)
        // If getTitle yields null, the return exits onBind itself. The title is then neither shown
        // nor set, and no adapter is attached.
        titleView?.let { titleView ->
            titleView.text = viewModel.getTitle(itemView.context) ?: return
        }
        titleView?.visibility = View.VISIBLE
        // A new adapter is built on every bind.
        adapter = RewardCollectionAdapter(rewards)
        recyclerView?.adapter = adapter

        //Update if list uses Gems or not
        viewModel.setUsesGems()

        //Update if list is a list of Profit Rewards
        viewModel.setIsProfitRewardList()

        //Update dialog button layout
        dialogButtonLayout?.visibility = viewModel.getDialogButtonVisibility()
        // The uses-gems and profit-list setters run before these dialog getters and the
        // isProfitRewardList check.
        dialogButtonLayout?.setOnClickListener(
            viewModel.getDialogClickListener(itemView.context))
        dialogButtonText?.text = viewModel.getDialogButtonText(itemView.context)

        if(viewModel.isProfitRewardList()){
            // The ratio comes from getProfitRewardCardSize, and this manager replaces the default
            // one set earlier in the same bind.
            val multiProfitRewardLayout = PercentLinearLayoutManager(
                itemView.context, RecyclerView.HORIZONTAL, false)
            multiProfitRewardLayout.setRatio(viewModel.getProfitRewardCardSize(rewards))
            recyclerView?.layoutManager = multiProfitRewardLayout
        }

        //handle states
        saveState?.let {
            // Restores scroll position into whichever manager the recycler now uses.
            recyclerView?.layoutManager?.onRestoreInstanceState(it)
        }
    }

    fun onRecycle(){
        adapter?.onRecycle()
        // Detaching the adapter lets the inner RecyclerView give up its child views.
        recyclerView?.adapter = null
    }

    fun refreshProgress(
        context: Context,
        credits : Int,
        isGems : Boolean
    ){
        // Only children currently attached to the inner recycler are visited. Cards created later
        // get the current balance through their own onBind.
        val innerRecyclerView = recyclerView?:
            return
        val childCount = innerRecyclerView.childCount
        if(childCount<0){
            return
        }
        for (i in 0 .. childCount){
            // Missing children are skipped, and the safe cast ignores holders that are not reward
            // cards.
            val child = innerRecyclerView.getChildAt(i)?:
                continue
            (innerRecyclerView.getChildViewHolder(child) as? RewardCardViewHolder)
                ?.refreshProgress(context, credits, isGems)
        }
    }
}
