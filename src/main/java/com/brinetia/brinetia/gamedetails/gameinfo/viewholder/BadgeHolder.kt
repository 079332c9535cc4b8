/*
 * Binds one badge to a BadgeView, first writing onto the Badge object a position shifted down by
 * two from the adapter position.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.view.views.badge.BadgeView

class BadgeHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val badgeView: BadgeView = itemView.findViewById(R.id.badge_view)

    fun onBind(item: Badge?, position: Int) {
        item?.let {
            // For example, adapter position 5 stores 3. A null item skips binding entirely,
            // leaving the view as it was last bound.
            it.position = position - 2
            badgeView.setUpBadge(badgeView.context, it)
        }
    }
}
