/*
 * Rebuilds the adapter's item types before notifying, so the full redraw uses the new set.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

internal class RefreshAction(
    private val adapter: BonusAdapter
) : Function0<Unit> {
    override operator fun invoke() {
        adapter.itemTypes = adapter.buildItemTypes()
        adapter.notifyDataSetChanged()
    }
}
