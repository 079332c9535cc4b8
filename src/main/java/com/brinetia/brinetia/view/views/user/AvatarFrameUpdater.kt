/*
 * Shows a loyalty ring and badge over the profile avatar for the silver, gold and platinum tiers.
 * It is used as a callback that takes a loyalty status. Each call looks up both image views on the
 * profile view, sets the drawable pair for the tier and makes both views visible.
 */
package com.brinetia.brinetia.view.views.user

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.extension.createDrawable

internal class AvatarFrameUpdater(private val profileView: ProfileView) : (LoyaltyStatus?) -> Unit {
    override fun invoke(bundle: LoyaltyStatus?) {
        val tier = bundle?.currentStatus
        // A null status, a null tier or any other tier string leaves both views untouched, so
        // whatever they showed before stays.
        if(tier == "silver" || tier == "gold" || tier == "platinum") {
            val avatarFrame = profileView.findViewById<ImageView>(R.id.avatar_frame)
            val avatarBadge = profileView.findViewById<ImageView>(R.id.avatar_badge)
            val context = profileView.context
            when(tier) {
                "silver" -> {
                    avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_ring))
                    avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_badge))
                }
                "gold" -> {
                    avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_ring))
                    avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_badge))
                }
                "platinum" -> {
                    avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_ring))
                    avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_badge))
                }
            }
            // Visibility changes only after a drawable pair was set. For example, "gold" sets the
            // gold ring and badge and then shows both.
            avatarFrame.visibility = View.VISIBLE
            avatarBadge.visibility = View.VISIBLE
        }
    }
}
