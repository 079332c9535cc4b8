/*
 * Binds one GXP history entry into a list row. It writes the item's display date and formatted
 * amount into two text views that are looked up once, when the holder is built.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GxpHistoryAmountHolder(
    view: View
): SimpleViewHolder<GxpHistoryAmountItem>(view) {
    private val rootView = view
    private val dateView = view.findViewById<TextView>(R.id.gxp_date)
    private val amountView = view.findViewById<TextView>(R.id.gxp_amount)

    fun getView() = rootView

    override fun onBind(item: GxpHistoryAmountItem) {
        super.onBind(item)
        // With no context neither string can be built, so the row keeps whatever text it showed
        // before.
        val context = rootView.context ?: return
        dateView.text = item.getDateForDisplay(context)
        amountView.text = item.getAmountString(context)
    }
}
