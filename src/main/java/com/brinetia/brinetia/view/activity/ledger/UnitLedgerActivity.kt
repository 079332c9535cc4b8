package com.brinetia.brinetia.view.activity.ledger

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import androidx.annotation.Keep
import unnamed.LedgerCallbacks
import unnamed.LedgerHelper
import unnamed.setStatusBarColor
import unnamed.updateStatusBar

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
        setStatusBarColor(R.attr.colorStatusBarDark)

        // Set the on click listener for the x button
        findViewById<View>(R.id.x_button).setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's items before releasing it when the activity is destroyed.
        ledgerHelper.apply {
            items.clear()
            release()
        }
    }

    override fun onResume() {
        super.onResume()

        // Update the status bar
        updateStatusBar(UserManager.localUser, false)
    }

    /**
     * Both ledger callbacks do nothing here.
     */
    override fun onItemAdded(userUnitId: Int) {

    }

    override fun onItemRemoved(userUnitId: Int) {

    }
}
