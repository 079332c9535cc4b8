/*
 * Binds one month of loyalty history from a LoyaltyHistoryStatusItem: a status-level title, a
 * through-date and a hexagon icon chosen by the level.
 */
package com.brinetia.brinetia.loyaltystatus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyHistoryStatusHolder(private val rootView: View) : SimpleViewHolder<LoyaltyHistoryStatusItem>(rootView) {
    private val statusTitle: TextView = rootView.findViewById(R.id.loyalty_history_status_title)
    private val dateText: TextView = rootView.findViewById(R.id.loyalty_history_status_date)
    private val hexImage: ImageView = rootView.findViewById(R.id.loyalty_history_status_hex)

    fun getView(): View {
        return rootView
    }

    override fun onBind(item: LoyaltyHistoryStatusItem) {
        super.onBind(item)

        // The localized level name and the last-day-of-month date are each inserted into a string
        // resource template.
        statusTitle.text = StringHelper.insertString(
                rootView.context.getString(R.string.loyalty_status_activity_status_level),
                item.getStatusLevelForDisplay(rootView.context))

        dateText.text = StringHelper.insertString(
                rootView.context.getString(R.string.loyalty_status_activity_status_history_through),
                item.dateForDisplay)

        // Only the exact lowercase strings platinum, gold and silver select their own icons; any
        // other level value falls back to the bronze hex.
        hexImage.setImageDrawable(rootView.context.createDrawable(
            when (item.statusLevel) {
                "platinum" -> R.attr.icon_loyalty_platinum_hex
                "gold" -> R.attr.icon_loyalty_gold_hex
                "silver" -> R.attr.icon_loyalty_silver_large_hex
                else -> R.attr.icon_loyalty_bronze_large_hex
            }
        ))
    }
}
