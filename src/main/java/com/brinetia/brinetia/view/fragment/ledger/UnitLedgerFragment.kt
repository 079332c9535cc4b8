package com.brinetia.brinetia.view.fragment.ledger

import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.ledger.UnitLedgerManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.adapter.ledger.UnitLedgerAdapter
import com.brinetia.brinetia.util.strings.EmojiCompatWrapper

/**
 * Units page of the ledger pager: pages of unit transactions fetched through UnitLedgerManager.
 */
class UnitLedgerFragment : LedgerFragment<UnitTransaction>() {

    override fun initAdapter(): PaginatedAdapter<UnitTransaction>? {
        return context?.let { UnitLedgerAdapter(it, false) }
    }

    override fun fetchItems(
        startTime: Long,
        onSuccess: (List<UnitTransaction>) -> Unit,
        onFailure: (String, String, Int) -> Unit
    ) {
        // Without an attached context nothing is fetched and neither callback runs.
        context?.let {
            UnitLedgerManager.fetchLedger(it, startTime, onSuccess, onFailure)
        }
    }

    override fun addItems(itemList: List<UnitTransaction>) {
        (adapter as? UnitLedgerAdapter)?.addTransactions(itemList)
    }

    override fun addLoader() {
        (adapter as? UnitLedgerAdapter)?.addLoader(object : UnitTransaction(0L) {
            override val isLoader: Boolean = true
        })
    }

    override fun clearAdapter() {
        (adapter as? UnitLedgerAdapter)?.clearItems()
    }

    override fun getEmptyText(): CharSequence? {
        return context?.let {
            EmojiCompatWrapper.addEmojiSafe(it.getString(R.string.empty_ledger_message_emoji))
        }
    }

    override fun getOldestItemTimestamp(): Long {
        // 0 when there is no transaction yet, which makes the fetch a first page.
        return (adapter as? UnitLedgerAdapter)?.getOldestTransaction()?.timeStampForFetch ?: 0L
    }

    override fun logAnalyticsOnFirstFetch(numItemsToAdd: Int) {
        Analytics.logEvent("LEDGER_FIRST_FETCH_SUCCESS", Bundle().apply {
            putInt("NUM_TRANSACTIONS", numItemsToAdd)
        })
    }

    override fun logAnalyticsOnPage(numItemsToAdd: Int) {
        Analytics.logEvent("LEDGER_PAGE_SUCCESS", Bundle().apply {
            putInt("NUM_TRANSACTIONS", numItemsToAdd)
        })
    }
}
