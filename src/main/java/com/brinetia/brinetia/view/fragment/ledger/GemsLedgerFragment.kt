/*
 * Supplies the gems-specific parts of a paginated ledger screen: it builds a GemsLedgerAdapter,
 * fetches loyalty gem entries from LoyaltyUnitsManager starting at a given time, and reports the
 * timestamp of the oldest loaded entry. Each adapter operation casts the base adapter to
 * GemsLedgerAdapter and does nothing if it is null or of another type. Each call that needs a
 * Context is skipped while the fragment is detached, so a detached fetchItems calls neither
 * callback.
 */
package com.brinetia.brinetia.view.fragment.ledger

import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAdapter
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem
import com.brinetia.brinetia.util.strings.EmojiCompatWrapper

class GemsLedgerFragment : LedgerFragment<GemsLedgerItem>() {

    override fun initAdapter(): PaginatedAdapter<GemsLedgerItem>? {
        return context?.let { GemsLedgerAdapter(it, false) }
    }

    override fun addItems(itemList: List<GemsLedgerItem>) {
        (adapter as? GemsLedgerAdapter)?.addItems(itemList)
    }

    override fun addLoader() {
        // The loader row is an anonymous GemsLedgerItem built with 0 whose only change is
        // reporting isLoader as true; it is handed to the adapter through addLoader rather than
        // addItems.
        val loaderItem = object : GemsLedgerItem(0){
            override val isLoader: Boolean = true
        }
        (adapter as? GemsLedgerAdapter)?.addLoader(loaderItem)
    }

    override fun clearAdapter() {
        (adapter as? GemsLedgerAdapter)?.clearItems()
    }

    override fun fetchItems(
        startTime: Long,
        onSuccess: (List<GemsLedgerItem>) -> Unit,
        onFailure: (String, String, Int) -> Unit
    ) {
        context?.let { context ->
            LoyaltyUnitsManager.fetchGlobalLoyalty(
                context,
                startTime,
                { gems, _ ->
                    onSuccess(gems)
                },
                onFailure
            )
        }
    }

    override fun getEmptyText(): CharSequence? {
        return context?.let {
            EmojiCompatWrapper.addEmojiSafe(it.getString(R.string.empty_gems_ledger_message_emoji))
        }
    }

    override fun getOldestItemTimestamp(): Long {
        // Yields 0 when there is no GemsLedgerAdapter or it finds no oldest gems item.
        return (adapter as? GemsLedgerAdapter)?.getOldestGemsAmountItem()?.ts ?: 0L
    }

    /**
     * Both logging methods send the number of added entries under the same parameter key and
     * differ only in event name; nothing is logged while detached.
     */
    override fun logAnalyticsOnFirstFetch(numItemsToAdd: Int) {
        val params = Bundle()
        params.putInt(
            "NUM_LOYALTY_GEM_TRANSACTIONS",
            numItemsToAdd
        )
        context?.let {
            Analytics.logEvent(
                "GEMS_LEDGER_FIRST_FETCH_SUCCESS",
                params,
                it
            )
        }
    }

    override fun logAnalyticsOnPage(numItemsToAdd: Int) {
        val params = Bundle().also {
            it.putInt(
                "NUM_LOYALTY_GEM_TRANSACTIONS",
                numItemsToAdd
            )
        }
        context?.let { Analytics.logEvent("GEMS_LEDGER_PAGE_SUCCESS", params, it) }
    }
}
