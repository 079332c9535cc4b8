/*
 * Shows the reward shop by inflating a layout whose root is cast to RewardsView and passing view
 * creation and refresh calls on to that view.
 */
package com.brinetia.brinetia.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brinetia.brinetia.R

class RewardsFragment : Fragment() {
    private var rewardsView: RewardsView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast leaves rewardsView null if the root is not a RewardsView, and then onCreate
        // and refresh do nothing.
        rewardsView = inflater.inflate(
            R.layout.fragment_rewards,
            container,
            false
        ) as? RewardsView

        return rewardsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after onCreateView has stored the view.
        rewardsView?.onCreate()
    }

    fun refresh(credits: Int, isGems: Boolean) {
        rewardsView?.refresh(credits, isGems)
    }

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.REWARD_DETAILS"
    }
}
