/*
 * Click callback that opens the ledger from a UnitLedgerView: the loyalty_gems feature flag picks
 * the gem ledger activity (with gems_page set to false) or the plain ledger activity, then a
 * slide-from-bottom transition runs if the view's context is an Activity.
 */
package com.brinetia.brinetia.view.views.ledger

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.ledger.UnitGemLedgerActivity
import com.brinetia.brinetia.view.activity.ledger.UnitLedgerActivity
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

internal class LedgerClickHandler(private val ledgerView: UnitLedgerView) : (View) -> Unit {

  override fun invoke(view: View) {
    ledgerView.context.startActivity(
        if (FeatureManager.checkEnabled("loyalty_gems")) {
          Intent(ledgerView.context, UnitGemLedgerActivity::class.java).putExtra("gems_page", false)
        } else {
          Intent(ledgerView.context, UnitLedgerActivity::class.java)
        }
    )

    (ledgerView.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
  }
}
