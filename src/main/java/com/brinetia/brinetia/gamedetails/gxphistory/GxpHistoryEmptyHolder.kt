/*
 * Turns a row into the empty-list placeholder by hiding the entry layout and showing the empty
 * text view. It carries no item data, so it overrides the parameterless onBind.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GxpHistoryEmptyHolder(
    view: View
): SimpleViewHolder<GxpHistoryEmptyItem>(view) {
    private val rootView = view
    private val entryContainer = view.findViewById<ViewGroup>(R.id.gxp_history_entry)
    private val emptyView = view.findViewById<TextView>(R.id.empty)

    fun getView() = rootView

    override fun onBind() {
        super.onBind()
        entryContainer.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }
}
