/*
 * Adapter for paged lists in which a single loader item can be added while the next page loads and
 * removed afterwards. Loader rows are found by their isLoader flag. The last created LoaderHolder
 * is kept so that adding or removing a loader can switch its indicator on or off. manageMemory
 * trims the tail of long lists.
 */
package com.brinetia.brinetia.recycler.adapter.abstracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

abstract class PaginatedAdapter<T : PaginatedItem>(@AttrRes protected val loadBackground: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var mItems : MutableList<T> = mutableListOf()
    /**
     * Most recently created loader holder from either create method; it stays null until one is
     * created.
     */
    protected var mLoader: LoaderHolder? = null

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Scans backwards from the end. After previous() returns an element, nextIndex() is that
     * element's index, so with five items and the loader at 3 it returns 3. Null items are
     * skipped, and -1 means there is no loader.
     */
    private fun findLoaderIndex(): Int {
        mItems.listIterator(mItems.size).run {
            while (hasPrevious()) {
                if (previous()?.isLoader == true) return nextIndex()
            }
        }
        return -1
    }

    open fun removeLoader() {
        val itemPosition = findLoaderIndex()
        if (itemPosition >= 0) {
            mLoader?.switchOn(false)
            mItems.removeAt(itemPosition)
            notifyItemRemoved(itemPosition)
        }
    }

    open fun addLoader(position: Int, loader: T) {
        if (findLoaderIndex() >= 0) return
        // Only positions 0 until size are accepted, so this overload cannot append: a position
        // equal to size is ignored.
        if (position >= 0 && position < mItems.size) {
            mLoader?.switchOn(true)
            mItems.add(position, loader)
            notifyItemInserted(position)
        }
    }

    open fun addLoader(loader: T) {
        if (findLoaderIndex() >= 0) return
        mLoader?.switchOn(true)
        mItems.add(loader)
        notifyItemInserted(mItems.size - 1)
    }


    fun onCreateLoader(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_loader_vertical, viewGroup, false)
        return LoaderHolder(view, loadBackground).also { mLoader = it }
    }

    fun onBindLoader(viewHolder: LoaderHolder) {
        viewHolder.onBind()
    }

    fun onCreateLoaderHorizontal(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_loader_horizontal, viewGroup, false)
        return LoaderHolder(view, loadBackground).also { mLoader = it }
    }

    fun manageMemory(currentItem: Int) {
        // Trims to the first 500 items only when there are more than 500 and the current item is
        // below 300, e.g. 800 items at item 120 keeps 0..499 and notifies 500..799 as removed.
        if (mItems.size <= 500 || currentItem >= 300) return
        val dropped = mItems.size - 500
        mItems.subList(500, mItems.size).clear()
        notifyItemRangeRemoved(500, dropped)
    }

    companion object

}
