/*
 * Handles a tap on the loyalty card. It logs an analytics event with the stored status's bundle,
 * opens LoyaltyStatusActivity, and fades it in when the holder's context is an Activity.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class LoyaltyStatusClickListener(
    private val holder: BonusAdapter.LoyaltyHolder
) : Function1<View, Unit> {
    override operator fun invoke(v: View) {
        // also runs on a null result as well, so the event is still logged, with a null bundle,
        // when no status is stored.
        holder.loyaltyStatus?.createBundle().also {
            holder.context?.also { c ->
                Analytics.logEvent("LOYALTY_STATUS_BONUS_UNITS_CLICKED", it, c)
            }
        }
        // The Intent is built only when the context is not null. Otherwise startActivity is
        // skipped.
        val intent = holder.context?.let { Intent(it, LoyaltyStatusActivity::class.java) }
        intent?.let { holder.context?.startActivity(it) }
        (holder.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
    }
}
