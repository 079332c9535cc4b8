package com.brinetia.brinetia.views.recyclerviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class to implement holding data for views
 */
abstract class SimpleViewHolder<I : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until bound, and null again after recycling.
     */
    var mItem: I? = null
        protected set

    open fun onBind(item: I) {
        this.mItem = item
    }

    /**
     * Used for any layout stuff with I set as item value
     */
    open fun onBind() {

    }

    /**
     * Drops the item so a recycled holder doesn't keep stale data.
     */
    open fun onRecycle() {
        mItem = null
    }

    open fun onClick(v: View?) {
    }
}
