package com.brinetia.brinetia.view.activity.ledger

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.ledger.UnitLedgerManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.ledger.UnitLedgerAdapter
import com.brinetia.brinetia.util.screen.ScreenUtils as CurrencyViews
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.interfaces.UnitAwareActivity

@Keep
class UnitLedgerActivity : BaseActivity(), UnitAwareActivity {

    // Ledger helper
    val ledgerHelper = UnitLedgerAdapter(this, false)

    // Set while a page is on its way, and kept after the empty page that ends the ledger
    private var fetching = false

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

        // The list shows the helper's pages: the first from 0, each next one from the oldest row shown
        findViewById<PaginatedRecycler>(R.id.scroll_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ledgerHelper
            getMoreItems = { fetchPage(ledgerHelper.getOldestTransaction()?.timeStampForFetch ?: 0L) }
        }
        fetchPage(0L)
    }

    private fun fetchPage(start: Long) {
        if (fetching) return
        fetching = true
        UnitLedgerManager.fetchLedger(this, start, { page -> ledgerHelper.addTransactions(page); fetching = page.isEmpty() },
            { domain, message, code -> BrinetiaErrorDialog.createBrinetiaErrorDialog(this, domain, message, code); fetching = false })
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
