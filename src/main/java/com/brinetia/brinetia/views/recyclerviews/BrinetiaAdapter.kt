package com.brinetia.brinetia.views.recyclerviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * This class is the basis for our Adapters.
 *
 * @param I defines [BrinetiaAdapter.items] generic type.
 * @param H defines the [viewHolderFactory] depending on the **items'** format.
 *
 * @property items list to fill recycler view.
 * @property viewHolderFactory returns the [SimpleViewHolder] that will be used by the Adapter.
 * @property layoutResId ID of the layout that will be inflated.
 */
abstract class BrinetiaAdapter<I : Any, H : SimpleViewHolder<I>> @JvmOverloads constructor(items: List<I> = emptyList()) :
    RecyclerView.Adapter<H>() {
    /**
     * Setting this property copies the list and redraws everything, while clearAdapterItems and
     * removeAdapterItem change it in place with no notify call.
     */
    protected var items: MutableList<I> = items.toMutableList()
        set(items) {
            field = items.toMutableList()
            notifyDataSetChanged()
        }

    fun clearAdapterItems() {
        items.clear()
    }

    /**
     * Returns a copy, so callers cannot change the backing list through it.
     */
    fun getAdapterItems(): List<I> = items.toList()

    override fun getItemCount() = items.count()
    
    open fun onPause() {}
    
    open fun onResume() {}

    override fun onViewRecycled(holder: H) {
        // The holder releases its own state before the base class finishes recycling it.
        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutResId, parent, false
        )
        // Every view type inflates the same layoutResId, so viewType is ignored.
        return viewHolderFactory(view)
    }

    protected abstract val viewHolderFactory: (view: View) -> H

    protected abstract val layoutResId: Int

    fun removeAdapterItem(position: Int) {
        items.removeAt(position)
    }

    fun setAdapterItems(replaceItems: List<I>) {
        items = replaceItems.toMutableList()
    }
}
