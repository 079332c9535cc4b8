/*
 * Base RecyclerView adapter that keeps a mutable item list, inflates one layout per row and passes
 * each item to its holder's onBind. Subclasses supply the layout resource and a factory that turns
 * an inflated view into a holder. The list can be replaced as a whole, which refreshes every row,
 * or edited in place.
 */
package com.brinetia.brinetia.recycler.adapter.abstracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class BrinetiaAdapter<I : Any, H : SimpleViewHolder<I>> @JvmOverloads constructor(items: List<I> = emptyList()) :
    RecyclerView.Adapter<H>() {

    protected abstract val layout: Int
    protected abstract val constructor: (View) -> H
    private var itemList = items.toMutableList()
    /**
     * Exposes the live backing list, so edits made through it change what the adapter shows.
     */
    val items: MutableList<I>
        get() = itemList

    fun setAdapterItems(replaceItems: List<I>) {
        setItems(replaceItems.toMutableList())
    }

    fun clearAdapterItems() {
        items.clear()
    }

    /**
     * Positions outside 0 until size, such as -1 or size, are ignored.
     */
    fun removeAdapterItem(position: Int) {
        if (position < items.size && position >= 0)
            items.removeAt(position)
    }

    open fun onResume() {}
    open fun onPause() {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewRecycled(holder: H) {
        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return constructor.invoke(view)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.onBind(items[position])
    }

    /**
     * Returns a copy, so later changes to the adapter do not show up in it.
     */
    fun getAdapterItems(): List<I> {
        return items.toList()
    }

    fun setItems(items: List<I>) {
        itemList = items.toMutableList()
        notifyDataSetChanged()
    }
}
