package com.brinetia.brinetia.recycler.viewHolder.banner

import android.view.View
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity

internal class BannerDismissAction(val holder: TextBannerViewHolder) : (View) -> Unit {

    override fun invoke(itemView: View) {
        // The view's context must be a BrinetiaActivity and the banner model must be set, or this
        // throws.
        holder.bannerModel!!.dismiss(itemView.context as BrinetiaActivity)
    }

}
