/*
 * Carries the context and loyalty status for LoyaltyHistoryHeaderHolder, as ledger item type 1.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem

class LoyaltyHistoryHeaderItem(val context: Context, val status: LoyaltyStatus) : GemsLedgerItem(1)
