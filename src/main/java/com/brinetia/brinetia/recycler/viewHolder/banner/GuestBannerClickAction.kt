/*
 * Click handler for image banners that reacts only to the two guest-account banner ids. It logs a
 * click event and then runs the onboarding check with a no-op follow-up.
 */
package com.brinetia.brinetia.recycler.viewHolder.banner

import android.view.View
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class GuestBannerClickAction(val holder: ImageBannerViewHolder) : (View) -> Unit {

    override fun invoke(itemView: View) {
        val model = holder.banner

        if(model.id == "GUEST_ACCOUNT_MIXLIST_BANNER" || model.id == "GUEST_ACCOUNT_SHOP_BANNER"){
            Analytics.logEvent("GUEST_BANNER_CLICK")
            UserManager.checkOnboardingThen(holder.view.context, EmptyClickAction)
        }
    }

}
