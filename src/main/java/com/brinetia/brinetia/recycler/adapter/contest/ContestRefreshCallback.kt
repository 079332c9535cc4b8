/*
 * Rebinds every row of the held adapter each time it is invoked.
 */
package com.brinetia.brinetia.recycler.adapter.contest

internal class ContestRefreshCallback(
    private val adapter: ContestAdapter
) : () -> Unit {

    override fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
