/*
 * Callback that restores the holder's badge card shadow to the shadow_elev_1 dimension.
 */
package com.brinetia.brinetia.recycler.viewHolder.badge

import com.brinetia.brinetia.R

internal class ShadowResetAction(val holder: GameBadgeViewHolder) : () -> Unit {

    override fun invoke() {
        holder.badgeCard?.setShadow(R.dimen.shadow_elev_1)
    }

}
