/*
 * Turns the "ledger" array of an API response into typed ledger items and hands them to onLoaded.
 * Each entry's subclass is chosen from its "type" string. A hex entry's timestamps are then moved
 * to just after the welcome bonus, entries that are not displayable are dropped, and the rest are
 * sorted. When sourceId is 0 the result also replaces the shared LedgerCache. Errors go through
 * the base handler first and then to errorListener.
 */
package com.brinetia.brinetia.model.singleton.ledger

import org.json.JSONObject
import unnamed.ApiResponse
import unnamed.JsonUtils
import unnamed.LedgerCache
import unnamed.LedgerItem
import unnamed.LedgerItemComparator
import unnamed.ResponseHandler

/**
 * Specialized response handler that handles the specifics of parsing out and
 * sorting [LedgerItem]s from the response body.
 */
class LedgerResponseHandler(
        private val sourceId: Long,
        private val onLoaded: ((List<LedgerItem>) -> Unit)?,
        private val errorListener: ((String, String, Int) -> Unit)?
) : ResponseHandler() {
    override fun onError(i: Int, errorDomain: String, errorMessage: String) {
        super.onError(i, errorDomain, errorMessage)
        // errorListener takes its arguments as (domain, message, code), not in onError's (code,
        // domain, message) order.
        errorListener?.invoke(errorDomain, errorMessage, i)
    }

    override fun onResponse(jsonResponse: ApiResponse) {
        // Convert each raw ledger entry into the subclass matching its type.
        val ledgerJSON = JsonUtils.getJsonArray("ledger", jsonResponse.body)
        val entries = mutableListOf<LedgerItem>()
        val numEntries = ledgerJSON.length()
        for (i in 0 until numEntries) {
            // A null element becomes an empty JSONObject, so the loop still adds one item for
            // every index.
            val entryObj = JsonUtils.optJsonObject(ledgerJSON, i) ?: JSONObject()

            val type: String = JsonUtils.getString(entryObj, "type")
            // "idb" and "tdb" both map to OrderDelay; any unmatched type falls back to a plain
            // LedgerItem.
            val entry = when(type) {
                "cont_e" -> LedgerItem.ContestEntry(entryObj)
                "cont_w" -> LedgerItem.ContestWinner(entryObj)
                "custom" -> LedgerItem.Gift(entryObj)
                "refund" -> LedgerItem.PurchaseRefund(entryObj)
                "apology" -> LedgerItem.AccountReactivated(entryObj)
                "dp" -> LedgerItem.DailyPlay(entryObj)
                "lu" -> LedgerItem.LoyaltyUnits(entryObj)
                "sb" -> LedgerItem.SocialBonus(entryObj)
                "dpr" -> LedgerItem.DailyPlayRestore(entryObj)
                "hex" -> LedgerItem.HexLedger(entryObj)
                "idb", "tdb" -> LedgerItem.OrderDelay(entryObj)
                "lcb" -> LedgerItem.LoyaltyContestBonus(entryObj)
                "rew" -> LedgerItem.Reward(entryObj)
                "wel" -> LedgerItem.WelcomeBonus2(entryObj)
                "bfgi" -> LedgerItem.GettingInvited(entryObj)
                "bfif" -> LedgerItem.InvitingFriend(entryObj)
                "news" -> LedgerItem.Newsletter(entryObj)
                "badge" -> LedgerItem.Bonus(entryObj)
                "gl_up" -> LedgerItem.GameLevel(entryObj)
                "pl_up" -> LedgerItem.LevelUp2(entryObj)
                "promo" -> LedgerItem.Promo(entryObj)
                else -> {
                    LedgerItem(entryObj)
                }
            }
            entries.add(entry)
        }

        // Give the hex entry a timestamp just after the welcome bonus entry.
        val hex = entries.firstOrNull { it is LedgerItem.HexLedger }
        // Only the first HexLedger and the first WelcomeBonus2 count; a bonus timestamp of 1000
        // gives the hex entry 1001 for both its timestamp and its display timestamp. This runs
        // before filtering, so a bonus that is removed later still moves the hex entry.
        hex?.let {
            val bonus = entries.firstOrNull { it is LedgerItem.WelcomeBonus2 }
            bonus?.let {
                (bonus.getTimestamp() + 1).let {
                    (hex as LedgerItem.HexLedger).setTimestamp(it)
                    (hex as LedgerItem.HexLedger).setDisplayTimestamp(it)
                }
            }
        }

        // DisplayableEntryFilter returns true for items that are not displayable, so removeAll
        // drops exactly those.
        entries.removeAll(DisplayableEntryFilter)
        if (entries.size > 1) entries.sortWith(LedgerItemComparator())
        // Only a response with sourceId 0 touches the cache; it is cleared, then refilled with the
        // filtered, sorted entries.
        if(sourceId == 0L) {
            LedgerCache.items.apply {
                clear()
                addAll(entries)
            }
        }
        // onLoaded also runs when no entries remain, receiving an empty list.
        onLoaded?.invoke(entries)
    }
}
