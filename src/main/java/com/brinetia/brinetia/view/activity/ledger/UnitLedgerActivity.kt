package com.brinetia.brinetia.view.activity.ledger

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.ledger.UnitLedgerAdapter as LedgerHelper
import com.brinetia.brinetia.util.screen.ScreenUtils as CurrencyViews
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.interfaces.UnitAwareActivity as LedgerCallbacks

@Keep
class UnitLedgerActivity : BaseActivity(), LedgerCallbacks {

    // Ledger helper
    val ledgerHelper = LedgerHelper(this, false)

    companion object {
        const val defaultPage = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_ledger)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // Set the on click listener for the x button
        findViewById<View>(R.id.x_button).setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's items when the activity is destroyed.
        ledgerHelper.clearItems()
    }

    override fun onResume() {
        super.onResume()

        // Update the status bar
        CurrencyViews.updateCurrencyView(this, UserManager.localUser, false)
    }

    /**
     * Both ledger callbacks do nothing here.
     */
    override fun onUpdateUnits(credits: Int) {

    }

    override fun onUpdateGems(gems: Int) {

    }
}
