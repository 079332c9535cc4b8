/*
 * Binds a header row whose title is set to the loyalty installs string on every bind; the bound
 * item supplies no data.
 */
package com.brinetia.brinetia.loyaltystatus

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyGamesSmallHeaderHolder(private val rootView: View) :
    SimpleViewHolder<LoyaltyGamesSmallHeaderItem>(rootView) {
    fun getView(): View {
        return rootView
    }

    override fun onBind(item: LoyaltyGamesSmallHeaderItem) {
        super.onBind(item)

        // Binding stops before the title lookup if the view yields no context.
        val context = rootView.context ?: return

        val titleText: TextView = rootView
                .findViewById(R.id.recycler_header_title)
        titleText.text = context.getString(R.string.loyalty_installs_title)
    }
}
