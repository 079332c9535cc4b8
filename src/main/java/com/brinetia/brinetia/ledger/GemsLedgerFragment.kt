/*
 * Fills LedgerFragment's paging hooks with gem ledger data. Pages are fetched through
 * LoyaltyUnitsManager.fetchGlobalLoyalty from a start time, and the resulting items, the loading
 * row and clearing all go to a GemsLedgerAdapter. Each adapter call uses a safe cast, so it does
 * nothing when the adapter is null or of another type. The paging cursor is the timestamp of the
 * oldest amount item already in the adapter. Hooks that need a Context return null or Unit while
 * the fragment is detached.
 */
package com.brinetia.brinetia.ledger

import android.os.Bundle
import androidx.emoji2.text.EmojiCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsManager
import com.brinetia.brinetia.pagination.PaginatedAdapter

class GemsLedgerFragment() : LedgerFragment<GemsLedgerItem>() {

    override fun addItems(itemList: List<GemsLedgerItem>) {
        (adapter as? GemsLedgerAdapter)?.addItems(itemList)
    }

    override fun addLoader() {
        // Placeholder item that the adapter shows as a loading row
        (adapter as? GemsLedgerAdapter)?.addLoader(object : GemsLedgerItem(0) {
            override fun isLoader(): Boolean {
                return true
            }
        });
    }

    override fun clearAdapter() {
        (adapter as? GemsLedgerAdapter)?.clearItems()
    }

    override fun fetchItems(
        startTime: Long,
        onSuccess: (List<GemsLedgerItem>) -> Unit,
        onFailure: (String, String, Int) -> Unit,
    ) =
        context?.let {
            LoyaltyUnitsManager.fetchGlobalLoyalty(
                it,
                startTime,
                { gems, _ ->
                    onSuccess(gems)
                },
                onFailure
            )
        } ?: Unit

    override fun getEmptyText(): CharSequence? =
        context?.let {
            val emojiCompat = EmojiCompat.get()
            val text = it.getString(R.string.empty_gems_ledger_message_emoji)
            // EmojiCompat.get() throws if EmojiCompat was never initialized.
            emojiCompat.process(text)
        }

    override fun getOldestItemTimestamp(): Long =
        (adapter as? GemsLedgerAdapter)?.getOldestGemsAmountItem()?.ts ?: 0

    override fun initAdapter(): PaginatedAdapter<GemsLedgerItem>? =
        context?.let {
            GemsLedgerAdapter(it, false)
        }

    override fun logAnalyticsOnFirstFetch(numItemsToAdd: Int) {
        val analyticsBundle = Bundle()
        // Both analytics events use the same count key and differ only in event name.
        analyticsBundle.putInt("NUM_LOYALTY_GEM_TRANSACTIONS", numItemsToAdd)
        Analytics.logEvent("GEMS_LEDGER_FIRST_FETCH_SUCCESS", analyticsBundle)
    }

    override fun logAnalyticsOnPage(numItemsToAdd: Int) {
        val analyticsBundle = Bundle()
        analyticsBundle.putInt("NUM_LOYALTY_GEM_TRANSACTIONS", numItemsToAdd)
        Analytics.logEvent("GEMS_LEDGER_PAGE_SUCCESS", analyticsBundle)
    }
}
