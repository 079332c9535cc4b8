package com.brinetia.brinetia.recycler.adapter.contest

import android.view.View

internal class ContestViewHolderFactory(
    private val adapter: ContestAdapter
) : (View) -> ContestAdapter.ContestViewHolder {

    /**
     * The adapter is held but unused; the holder is built from the view alone.
     */
    override fun invoke(view: View) = com.brinetia.brinetia.recycler.adapter.contest.ContestViewHolder(view)
}
