/*
 * Base RecyclerView adapter for a growing list that may hold one loader row at a time. Subclasses
 * fill mItems. addLoader and removeLoader insert or remove the loader item and switch the spinner
 * of the holder built by onCreateLoader. manageMemory trims the tail of the list once it grows too
 * long.
 */
package com.brinetia.shared.pagination

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinetia.shared.R

abstract class PaginatedAdapter<T : PaginatedItem>(protected val loadBackground: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Trimming runs only when the list has more than 500 items while the viewed position is
         * below 300, and it cuts the list back to 500.
         */
        private const val MAX_MESSAGES_THRESHOLD: Int = 500
        private const val CLEAR_THRESHOLD: Int = 300
    }

    protected var mItems: MutableList<T> = ArrayList()
    protected var mLoader: LoaderHolder? = null

    /**
     * Walks backwards and returns the index of the last item whose isLoader is true, or -1 if
     * there is none; nextIndex() after previous() gives the index of the element just returned.
     */
    private val loaderPosition: Int
        get() {
            val itr = mItems.listIterator(mItems.size)
            while (itr.hasPrevious()) {
                if (itr.previous().isLoader) {
                    return itr.nextIndex()
                }
            }
            return -1
        }

    open fun addLoader(position: Int, loader: T) {
        // Only one loader may be in the list, so a second call does nothing while one is present.
        if (loaderPosition >= 0) {
            return
        }
        if (position < 0 || position >= mItems.size) return
        mLoader?.switchOn(true)
        mItems.add(position, loader)
        notifyItemInserted(position)
    }

    open fun addLoader(loader: T) {
        if (loaderPosition >= 0) {
            return
        }
        mLoader?.switchOn(true)
        mItems.add(loader)
        notifyItemInserted(mItems.size - 1)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun manageMemory(currentItem: Int) {
        if (mItems.size > MAX_MESSAGES_THRESHOLD && currentItem < CLEAR_THRESHOLD) {
            // The items past the threshold are cleared from the list and notified as removed.
            val dropped = mItems.size - MAX_MESSAGES_THRESHOLD
            mItems.subList(MAX_MESSAGES_THRESHOLD, mItems.size).clear()
            notifyItemRangeRemoved(MAX_MESSAGES_THRESHOLD, dropped)
        }
    }

    fun onBindLoader(viewHolder: LoaderHolder) {
        viewHolder.onBind()
    }

    fun onCreateLoader(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_loader_vertical, viewGroup, false)
        // The holder is kept so addLoader and removeLoader can switch its spinner; each later call
        // replaces it.
        mLoader = LoaderHolder(v, loadBackground)
        return mLoader!!
    }

    open fun removeLoader() {
        val pos = loaderPosition
        if (pos >= 0) {
            mLoader?.switchOn(false)
            mItems.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

}
