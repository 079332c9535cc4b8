/*
 * Handles the first page of loyalty history for LoyaltyStatusHistoryFragment. It logs how many
 * gems arrived, appends the gems and status entries to the adapter, hides the fragment's loader
 * and clears loadStarted. An empty first page sets isPending and shows the empty-state message.
 * The fragment's loadStarted and isPending flags are shared with HistoryLoadAction, which fetches
 * later pages only while both are false.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusHistoryAdapter
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryStatusItem
import com.brinetia.brinetia.util.strings.EmojiCompatWrapper

internal class FirstHistorySuccessCallback(
    private val adapter: LoyaltyStatusHistoryAdapter,
    private val fragment: LoyaltyStatusHistoryFragment,
    private val view: View,
    private val context: Context): kotlin.Function2<List<GemsLedgerAmountItem>, List<LoyaltyHistoryStatusItem>, kotlin.Unit> {
    override fun invoke(gems: List<GemsLedgerAmountItem>, statusCache: List<LoyaltyHistoryStatusItem>) {
        Analytics.logEvent("LOYALTY_HISTORY_FIRST_FETCH_SUCCESS", Bundle().apply { putInt("NUM_LOYALTY_GEMS", gems.size)})
        adapter.addLoyaltyHistoryItems(gems, statusCache)
        fragment.loaderView?.hide()
        // Clearing loadStarted lets HistoryLoadAction start the next page; until then its guard
        // rejects every call.
        fragment.apply { loadStarted = false }
        if (gems.isEmpty()) {
            fragment.apply {
                // With no gems on the first page there is nothing older to page through, so this
                // stops HistoryLoadAction from fetching again.
                isPending = true
            }
            view.findViewById<TextView>(R.id.empty_text).apply {
                visibility = View.VISIBLE
                // The message is passed through EmojiCompatWrapper before display.
                text = EmojiCompatWrapper.addEmojiSafe(context.getString(R.string.empty_gems_ledger_message_emoji))
            }
        }
    }
}
