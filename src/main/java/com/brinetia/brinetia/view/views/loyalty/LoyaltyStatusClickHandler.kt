/*
 * Click callback for the drop-down's status button: it logs an analytics event with the status
 * bundle, starts LoyaltyStatusActivity, then applies a slide-from-bottom transition if the context
 * is an Activity.
 */
package com.brinetia.brinetia.view.views.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

internal class LoyaltyStatusClickHandler(
  private val status: LoyaltyStatus,
  private val dropDown: LoyaltyDropDownView
) : (View) -> Unit {

  override fun invoke(view: View) {
    Analytics.logEvent("LOYALTY_DROP_DOWN_TO_STATUS_ACTIVITY", status.createBundle())

    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context.
    dropDown.context.startActivity(
      Intent(dropDown.context, LoyaltyStatusActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    (dropDown.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
  }
}
