package com.brinetia.brinetia.view.fragment.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.reward.RewardsView

/**
 * Rewards fragment
 * The [RewardsFragment] class is used to initialize
 * a view to show to the user versions of
 * [Reward]
 */

class RewardsFragment : Fragment() {
    private var recyclerView: RewardsView? = null

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.REWARD_DETAILS"
    }

    /**
     * onCreateView
     * Initializes this fragment's view
     * return [View]
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rewards, container, false)
        // The cast is safe-casting, so if the layout root is not a RewardsView this returns null
        // and the fragment shows no view.
        recyclerView = view as? RewardsView
        return recyclerView
    }

    /**
     * onViewCreated
     * Initializes rewards view, super follows super contract
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation so the view exists; a null recyclerView makes this and refresh
        // silent no-ops.
        recyclerView?.onCreate()
    }

    /**
     * refresh
     * Refreshes fragment for a reward transaction to take place
     * @param credits, int account balance of the user
     * @param isGems boolean, true if the current account balance is in gems, false otherwise
     */
    fun refresh(credits: Int, isGems: Boolean) {
        // Does nothing before onCreateView or when the layout root was not a RewardsView.
        recyclerView?.refreshViewHolders(credits, isGems)
    }
}
