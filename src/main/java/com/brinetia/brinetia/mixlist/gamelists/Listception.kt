package com.brinetia.brinetia.mixlist.gamelists

import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

/**
 * This allows for a layer of steering when you have a recycler
 * within a recycler. I.E. if you have horizontal scroll of a vertical
 * recycler, you need to know when there's movement on the
 * horizontal recycler to be able to set the vertical recycler's scroll type
 */
interface Listception {

    /**
     * Install touch listeners that set the outer recycler's scroll type.
     */
    fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler)


}
