package com.brinetia.brinetia.recycler.adapter.contest

import android.view.View

internal class ContestViewHolderFactory(
    private val adapter: ContestAdapter
) : (View) -> ContestAdapter.ContestViewHolder {

    /**
     * Builds an inner holder of the held adapter for the view.
     */
    override fun invoke(view: View) = adapter.ContestViewHolder(view)
}
