/*
 * Lists rewards as a vertical RecyclerView of grouped reward lists, fed to RewardsAdapter.
 * onCreate restores the last scroll position kept in RedesignedMainHelper, then either shows
 * rewards RewardManager already holds or shows the loader and fetches them. onDestroy writes the
 * scroll position back for the next onCreate. Pull-to-refresh runs the same fetch, and refresh
 * pushes credit values to the visible collection rows.
 */
package com.brinetia.brinetia.reward

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.main.RedesignedMainHelper
import com.brinetia.brinetia.views.LoaderView

class RewardsView(context: Context, attrs: AttributeSet) : ConstraintLayout(
	context, attrs
), MainView {

	private var rewardsRecycler: RecyclerView? = null
	private var emptyView: TextView? = null
	private var loaderView: LoaderView? = null
	private var swipeContainer: SwipeRefreshLayout? = null
	private var rewardsAdapter: RewardsAdapter? = null
	/**
	 * When false, onCreate skips the saved scroll position but still clears it.
	 */
	private var shouldUseScrollState = true

	override fun onCreate() {
		emptyView = findViewById(R.id.empty_rewards)
		rewardsRecycler = findViewById(R.id.reward_recycler)
		rewardsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

		if (shouldUseScrollState) {
			RedesignedMainHelper.rewardsScrollState?.let {
				rewardsRecycler?.layoutManager?.onRestoreInstanceState(it)
			}
		}
		// Cleared whether or not it was applied, so a saved position is used at most once until
		// onDestroy stores a new one.
		RedesignedMainHelper.rewardsScrollState = null

		loaderView = findViewById(R.id.loader)

		// When RewardManager.originalFetch is true, the rewards RewardManager already holds are
		// shown with no loader and no network call.
		if (RewardManager.originalFetch) {
			initializeExistingRewards()
		} else {
			loaderView?.show()
			fetchRewards()
		}

		initRefreshController()
	}

	override fun onDestroy() {
		RedesignedMainHelper.rewardsScrollState =
			rewardsRecycler?.layoutManager?.onSaveInstanceState()
	}

	override fun setUseScrollState(state: Boolean) {
		shouldUseScrollState = state
	}

	private fun initializeExistingRewards() {
		val rewards = RewardManager.getRewardsByBrand()
		// The no_purchases message shows only for an empty list; otherwise the text is cleared.
		emptyView?.text = if (rewards.isEmpty()) context.getString(R.string.no_purchases) else ""
		rewardsAdapter = RewardsAdapter(rewards)
		rewardsRecycler?.adapter = rewardsAdapter
	}

	private fun initRefreshController() {
		swipeContainer = findViewById(R.id.swipe_reward_container)
		swipeContainer?.setOnRefreshListener { fetchRewards() }
		swipeContainer?.setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
	}

	private fun fetchRewards() {
		// Clears any previous empty message so it doesn't stay visible while the fetch runs.
		emptyView?.text = ""

		RewardManager.fetchRewards(context, object : BrinetiaCallback(context) {
			override fun onFinal() {
				super.onFinal()
				// Runs after the request ends, so the loader and the refresh spinner stop whatever
				// the outcome.
				loaderView?.cancel()
				swipeContainer?.isRefreshing = false
			}

			override fun onSuccess(rews: ArrayList<*>?) {
				super.onSuccess(rews)
				swipeContainer?.isRefreshing = false

				rews?.let {
					// Each element must itself be a list of Reward; any other type throws
					// ClassCastException. This gives the same list-of-lists shape that
					// initializeExistingRewards passes to RewardsAdapter.
					val rewards = it.map { reward ->
						(reward as List<*>).map { r -> r as Reward }
					}
					// Reached only when rews is non-null; a null result leaves the current adapter
					// in place.
					emptyView?.text = if (rewards.isEmpty()) context.getString(R.string.no_purchases) else ""
					rewardsAdapter = RewardsAdapter(rewards)
					rewardsRecycler?.adapter = rewardsAdapter
				}
			}
		})
	}

	/**
	 * Only child views currently attached to the recycler are updated, and rows that aren't
	 * RewardCollectionViewHolder are skipped. It does nothing if onCreate hasn't set up the
	 * recycler yet.
	 */
	fun refresh(credits: Int, isGems: Boolean) {
		val recycler = rewardsRecycler ?: return
		for (i in 0 until recycler.childCount) {
			(recycler.getChildViewHolder(recycler.getChildAt(i) ?: continue) as? RewardCollectionViewHolder)
				?.refreshProgress(credits, isGems)
		}
	}

	override fun scrollToTop() {
		rewardsRecycler?.smoothScrollToPosition(0)
	}

}
