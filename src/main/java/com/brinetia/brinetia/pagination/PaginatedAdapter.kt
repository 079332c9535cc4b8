/*
 * Keeps a list of paginated items behind a recycler, with at most one loader item in the list
 * while a page loads. Loader rows are inflated from a vertical or a horizontal layout, and the
 * last holder built is kept so addLoader and removeLoader can switch its spinner on and off. Items
 * count as loaders through their isLoader flag. manageMemory trims the tail of the list when the
 * user is near the top.
 */
package com.brinetia.brinetia.pagination

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R

@SuppressLint("NotifyDataSetChanged")
abstract class PaginatedAdapter<T: PaginatedItem>(@AttrRes private val loadBackground: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Trimmed in place by manageMemory, which tells the recycler of the items it drops.
     */
    protected var mItems: MutableList<T> = mutableListOf()
    /**
     * Last loader holder made by either onCreateLoader method; it stays null until one is made,
     * and the switchOn calls are skipped until then.
     */
    private var mLoader: LoaderHolder? = null

    companion object {
        private const val MAX_MESSAGES_THRESHOLD = 500
        private const val CLEAR_THRESHOLD = 300
    }

    fun onCreateLoader(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = R.layout.item_loader_vertical
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layout, parent, false)
        mLoader = LoaderHolder(view, loadBackground)
        return mLoader!!
    }

    fun onCreateLoaderHorizontal(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = R.layout.item_loader_horizontal
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layout, parent, false)
        mLoader = LoaderHolder(view, loadBackground)
        return mLoader!!
    }

    fun onBindLoader(holder: LoaderHolder) {
        holder.onBind()
    }

    /* ===========================
            Messages Logic
       =========================== */

    override fun getItemCount(): Int = mItems.size

    fun manageMemory(firstVisibleMessage: Int) {
        // If the list is over the size threshold and the first visible item is below the clear threshold,
        // drop every item past the size threshold
        if (mItems.size > MAX_MESSAGES_THRESHOLD && firstVisibleMessage < CLEAR_THRESHOLD) {
            // Example: 800 items with the first visible at 120 keeps items 0 to 499 and drops 300,
            // which are notified as removed.
            val dropped = mItems.size - MAX_MESSAGES_THRESHOLD
            mItems.subList(MAX_MESSAGES_THRESHOLD, mItems.size).clear()
            notifyItemRangeRemoved(MAX_MESSAGES_THRESHOLD, dropped)
        }
    }

    open fun addLoader(position: Int, item: T) {
        // Only one loader at a time: adding while a loader is already in the list does nothing.
        if (getLoaderPosition() >= 0) return
        // Positions outside the current range are ignored, including one equal to the size and any
        // position on an empty list; the other overload appends instead.
        if (position in 0 until mItems.size) {
            mLoader?.switchOn(true)
            mItems.add(position, item)
            notifyItemInserted(position)
        }
    }

    open fun addLoader(item: T) {
        if (getLoaderPosition() >= 0) return
        mLoader?.switchOn(true)
        mItems.add(item)
        notifyItemInserted(mItems.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun removeLoader() {
        val position = getLoaderPosition()
        if (position >= 0) {
            mLoader?.switchOn(false)
            mItems.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Scans from the last item back, so it returns the highest loader index, or -1 when no item
     * reports isLoader.
     */
    private fun getLoaderPosition(): Int {
        for (i in mItems.indices.reversed()) {
            if (mItems[i].isLoader()) {
                return i
            }
        }
        return -1
    }

}
