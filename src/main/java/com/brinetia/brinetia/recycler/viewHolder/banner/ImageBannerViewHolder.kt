/*
 * Shows a static image banner built from a BannerImageModel. The title, description, drawable and
 * themed background all come from the model, and taps go to GuestBannerClickAction.
 */
package com.brinetia.brinetia.recycler.viewHolder.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BannerImageModel
import unnamed.BaseViewHolder
import unnamed.DrawableLoader
import androidx.annotation.Keep
import unnamed.SelectableHolder
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.setOnClick

@Keep
class ImageBannerViewHolder(itemView: View, val banner: BannerImageModel) : BaseViewHolder<Any>(itemView), SelectableHolder {

    override var selected = true

    val titleView = itemView.findViewById<TextView>(R.id.banner_title)
    val descriptionView = itemView.findViewById<TextView>(R.id.banner_description)
    val imageView = itemView.findViewById<ImageView>(R.id.banner_image)

    /**
     * Everything is read from the banner given at construction, so repeated binds redraw the same
     * content.
     */
    override fun bind() {
        titleView.text = banner.title
        descriptionView.text = banner.description
        imageView.setImageDrawable(DrawableLoader.getDrawable(view.context, banner.imageResId()))

        view.setBackgroundColor(view.context.getAttrColor(banner.backgroundAttr()))

        view.setOnClick(GuestBannerClickAction(this))

        // The shown event fires on every bind of a guest banner, so rebinding or recycling the
        // holder logs it again.
        if(banner.id == "GUEST_ACCOUNT_MIXLIST_BANNER" || banner.id == "GUEST_ACCOUNT_SHOP_BANNER"){
            Analytics.logEvent("GUEST_BANNER_SHOWN")
        }
    }

    override fun onRecyclerAttached(recyclerView: SmoothPaginatedRecycler) {

    }

}
