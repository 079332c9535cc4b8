package com.brinetia.brinetia.recycler.adapter.contest

/**
 * Refreshes the whole contest list of the adapter
 */
class ContestAdapterRefresher(private val adapter: ContestAdapter) : () -> Unit {
    override fun invoke() {
        // Rebinds every row, since no narrower change range is known.
        adapter.notifyDataSetChanged()
    }
}
