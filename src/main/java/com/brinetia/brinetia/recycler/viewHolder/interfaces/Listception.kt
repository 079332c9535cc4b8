package com.brinetia.brinetia.recycler.viewHolder.interfaces

import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler

/**
 * Interface to notify the main recycler from a nested recycler.
 */
interface Listception {

    /**
     * Called by a nested recycler so the outer list can react to changes inside it.
     */
    fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler)
}
