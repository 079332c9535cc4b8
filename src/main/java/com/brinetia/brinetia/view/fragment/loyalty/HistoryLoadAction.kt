/*
 * Loads the next, older page of loyalty history when the list asks for more. Calls are ignored
 * while a fetch is running (loadStarted) or after an empty page has marked the end (isPending).
 * The fetch starts from the oldest gem timestamp in the adapter. A LoadingItem row is shown at the
 * end of the list until a callback removes it, and each callback clears loadStarted.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import unnamed.LoadingItem
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusHistoryAdapter

internal class HistoryLoadAction(
    private val context: Context,
    private val adapter: LoyaltyStatusHistoryAdapter,
    private val fragment: LoyaltyStatusHistoryFragment
): kotlin.Function0<Unit> {
    override fun invoke() {
        // Both flags must be false; this keeps overlapping requests and requests past the end of
        // the history from starting.
        if (!fragment.loadStarted && !fragment.isPending) {
            fragment.apply {
                loadStarted = true

                LoyaltyUnitsManager.apply {
                    // Continue from the last gem already shown
                    val lastTimeStamp = this@HistoryLoadAction.adapter.getOldestGemsLedgerAmountItem()?.ts ?: 0L


                    LoyaltyUnitsManager.fetchGlobalLoyalty(
                        this@HistoryLoadAction.context,
                        lastTimeStamp,
                        { gems, statusCache ->
                            Analytics.logEvent("LOYALTY_HISTORY_FETCH_SUCCESS", Bundle().apply { putInt("NUM_LOYALTY_GEMS", gems.size)})
                            // The loader row is removed before the new items are appended, so the
                            // new items are not placed around it.
                            this@HistoryLoadAction.adapter.removeLoader()
                            this@HistoryLoadAction.adapter.addLoyaltyHistoryItems(gems, statusCache)
                            loadStarted = false
                            if (gems.isEmpty()) {
                                // An empty page is the end of the history, so no further loads are
                                // attempted.
                                isPending = true
                            }
                        },
                        { domain, message, code ->
                            ErrorDialog.Factory.create(
                                this@HistoryLoadAction.context,
                                domain,
                                message,
                                code,
                                true
                            )
                            // On failure no items are added and isPending stays unchanged, so the
                            // next call retries from the same timestamp.
                            this@HistoryLoadAction.adapter.removeLoader()
                            loadStarted = false
                        }
                    )

                    // This loader row stays until one of the two callbacks above removes it.
                    this@HistoryLoadAction.adapter.addLoader(
                        LoadingItem()
                    )
                }
            }
        }
    }
}
