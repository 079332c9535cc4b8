/*
 * Row view holder that shows one banner in the main list, with a tinted background, a message
 * whose redirect sections can be tapped, and an optional dismiss button. When there is no banner,
 * or after dismissal, the row stays in the list but is hidden and collapsed to a height of 1. Once
 * notifyMainRecycler has been called, any touch on the row sets the main recycler's scroll type to
 * 1.
 */
package com.brinetia.brinetia.main.banner

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

class BannerHolder(
        view: View,
        private val banner: BannerManager.Banner?
) : GameRowViewHolder(view), Listception {

    private val messageView: TextView = view.findViewById(R.id.banner_message)
    private val xView: View = view.findViewById(R.id.banner_button)

    private fun addDismiss(banner: BannerManager.Banner) {
        // When displayX is false the button is made invisible but keeps its space, and its
        // listener is cleared so taps on it do nothing.
        val listener = if (banner.displayX) {
            xView.visibility = View.VISIBLE
            View.OnClickListener {
                removeBanner()
            }
        } else {
            xView.visibility = View.INVISIBLE
            null
        }
        xView.setOnClickListener(listener)
    }

    private fun removeBanner() {
        view.visibility = View.INVISIBLE
        val layoutParams = view.layoutParams
        // Shrinks the row to a height of 1 instead of removing it from the adapter.
        layoutParams.height = 1
        view.layoutParams = layoutParams
        banner?.dismiss()
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { _, _ ->
            recyclerView.setScrollType(1)
            // Returning false leaves the touch unconsumed, so normal touch handling still runs.
            false
        }
    }

    override fun onBind() {
        super.onBind()
        if (banner != null) {
            view.background = banner.getBackgroundDrawable(itemView.context)
            // If the context is not a MainActivity, the cast gives null and the redirect spans do
            // nothing when tapped.
            messageView.text = ViewRedirectParser.getStringWithRedirects(itemView.context as? MainActivity, banner.message)
            // Without LinkMovementMethod the ClickableSpans in the message would not react to
            // taps.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            addDismiss(banner)
        } else {
            removeBanner()
        }
    }

}
