package com.brinetia.brinetia.views.recyclerviews

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Saves and restores the state of a collection's position
 * Doesn't have onClick handler, up to the inheritor
 * Will need to implement onBind(item) to bind layouts
 */
abstract class CollectionViewHolder<I : Any>(itemView: View) : SimpleViewHolder<I>(itemView) {
    /**
     * Item binding is left to subclasses, and this overload only restores the saved scroll state.
     */
    open fun onBind(item: I, state: Parcelable?) {
        onBind(state)
    }

    fun onBind(state: Parcelable?) {
        state?.let { layoutManager.onRestoreInstanceState(it) }
    }

    abstract val layoutManager: RecyclerView.LayoutManager

    /**
     * Take this before recycling and pass it back to onBind to restore the position.
     */
    fun getSaveState(): Parcelable? {
        return layoutManager.onSaveInstanceState()
    }
}
