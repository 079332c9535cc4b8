/*
 * Supplies the unit-transaction pieces for the generic LedgerFragment paging flow. It builds a
 * UnitLedgerAdapter and fetches pages through UnitLedgerManager, starting from the oldest shown
 * transaction's fetch timestamp. It forwards new items, clearing and a loader row to that adapter.
 * Every adapter call goes through a safe cast, so these calls do nothing when the adapter is not a
 * UnitLedgerAdapter. Hooks that need a context return null or skip the work when the fragment is
 * detached.
 */
package com.brinetia.brinetia.ledger

import android.os.Bundle
import androidx.emoji2.text.EmojiCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.pagination.PaginatedAdapter

class UnitLedgerFragment : LedgerFragment<UnitTransaction>() {
    override fun getEmptyText(): CharSequence? {
        return context?.let {
            EmojiCompat.get().process(it.getString(R.string.empty_ledger_message_emoji))
        }
    }

    override fun initAdapter(): PaginatedAdapter<UnitTransaction>? {
        return context?.let {
            UnitLedgerAdapter(it, false)
        }
    }

    override fun getOldestItemTimestamp(): Long {
        // With no adapter or no oldest transaction this returns 0, and the manager caches a start
        // of 0 as the first page.
        return (adapter as? UnitLedgerAdapter)?.getOldestTransaction()?.timeStampForFetch ?: 0L
    }

    override fun fetchItems(
        startTime: Long,
        onSuccess: (list: List<UnitTransaction>) -> Unit,
        onFailure: (errDomain: String?, errMessage: String?, statusCode: Int) -> Unit
    ) {
        // Without an attached context no fetch is made, so neither onSuccess nor onFailure is ever
        // called.
        context?.let {
            UnitLedgerManager.fetchLedger(
                context = it,
                start = startTime,
                onFetchSuccess = onSuccess,
                onFetchFailure = onFailure
            )
        }
    }

    override fun clearAdapter() {
        (adapter as? UnitLedgerAdapter)?.clearItems()
    }

    override fun addItems(itemList: List<UnitTransaction>) {
        (adapter as? UnitLedgerAdapter)?.addTransactions(itemList)
    }

    override fun addLoader () {
        (adapter as? UnitLedgerAdapter)?.addLoader(object : UnitTransaction(0L) {
            override fun isLoader(): Boolean {
                return true
            }
        })
    }

    /**
     * The first-page and later-page events share the NUM_TRANSACTIONS key and differ only in event
     * name.
     */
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
