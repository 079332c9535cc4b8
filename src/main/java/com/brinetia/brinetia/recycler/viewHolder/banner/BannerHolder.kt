/*
 * Shows an optional dismissible message banner as a row in a game list. onBind fills the row from
 * the banner, or collapses the row when there is no banner. The close button also collapses the
 * row and then dismisses the banner.
 */
package com.brinetia.brinetia.recycler.viewHolder.banner

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.feature.BannerManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.strings.ViewRedirectParser
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.activity.user.MainActivity

class BannerHolder(view: View, private val banner: BannerManager.Banner?) : GameRowViewHolder(view), Listception {
    private val messageView: TextView = view.findViewById(R.id.banner_message)
    private val closeButton: View = view.findViewById(R.id.banner_x)
    override var disableImpressions = true

    private fun bindCloseButton(banner: BannerManager.Banner) {
        // When displayX is set, the close button is shown and wired. Otherwise its listener is
        // cleared so a recycled row cannot fire an earlier banner's close.
        if (banner.displayX)
            closeButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { onCloseClicked(this@BannerHolder, it) }
            }
        else
            closeButton.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
    }

    private fun onCloseClicked(holder: BannerHolder, view: View?) {
        holder.hideBanner()
    }

    private fun hideBanner() {
        // The row stays in the list, invisible and one pixel high, and reassigning layoutParams
        // makes the new height take effect.
        view.visibility = View.INVISIBLE
        val params = view.layoutParams
        params.height = 1
        view.layoutParams = params
        // With no banner this step is skipped and the row is only collapsed.
        banner?.dismiss()
    }


    override fun onBind() {
        super.onBind()
        if (banner != null) {
            view.background = banner.getBackgroundDrawable(itemView.context)
            // A non-blank bottomWebUrl selects the call-to-action text. Otherwise the message is
            // parsed for redirects, which needs a MainActivity host, and the text is null in any
            // other host.
            val text = if (banner.bottomWebUrl.isNotBlank()) {
                banner.getCallToActionMessage(view.context)
            } else {
                (itemView.context as? MainActivity)?.let {
                    ViewRedirectParser.getStringWithRedirects(it, banner.message)
                }
            }
            messageView.text = text
            // Lets link spans in the message respond to taps.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.onThrottledClick {
                // The host context must be an AppCompatActivity, because this cast is unchecked.
                banner.onClick(it.context as AppCompatActivity)
            }
            bindCloseButton(banner)
        } else {
            hideBanner()
        }
    }

    /**
     * Left as a no-op, so this row takes no action for the main recycler.
     */
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
    }
}
