/*
 * Decides, for one search-result game at a given list position, which countdown applies and how
 * its row behaves. getTimerType makes that choice, and createClickListener, getVisibility and
 * startTimer all branch on it: the coming-soon countdown outranks the unlock countdown, which
 * outranks an active boost. No state is kept beyond the item and position, so each call rereads
 * the item's remaining times.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.util.strings.TimerFactory

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import unnamed.SearchResultGame
import unnamed.activeBoost

@Keep
class GameItemTimer(val item: SearchResultGame, val position: Int) {

    /**
     * Values returned by getTimerType; for NONE, startTimer falls through to the boost countdown.
     */
    companion object {
        const val COMING_SOON = 2
        const val MRY = 1
        const val NONE = 0
    }

    /**
     * Returns null while the game is coming soon, leaving the row without a click handler;
     * otherwise the handler logs the press, reports the detail view with source "search" and opens
     * the details screen.
     */
    fun createClickListener(context: Context): ((View) -> Unit)? {
        val timerType = getTimerType()
        if (timerType != COMING_SOON) {
            return {
                Analytics.logEvent("SEARCH_GAME_PRESSED", item.buildAnalyticsBundle(), context)
                GameApi(it.context).logGameDetails(item.offerId, item.packageNumber, item.networkId, "search")
                GameDetails.start(context, item)
            }
        }
        return null
    }

    fun getTimerType(): Int {
        return when {
            // Order matters: an item with 5000 ms to launch and 3000 ms to unlock yields
            // COMING_SOON.
            item.getComingSoonRemainingMillis() > 0 -> COMING_SOON
            item.getUnlockRemainingMillis() > 0 -> MRY
            else -> NONE
        }
    }

    fun getVisibility(): Int {
        if (!item.isTimerEnabled()) {
            return View.GONE
        }

        val eligibility = item.getEligibility()
        // Items with eligibility of 0 or less and at most one attempt left stay hidden.
        if (eligibility > 0 || item.getAttemptsLeft() > 1) {
            // shown only while no timer and no boost applies to the item
            when (getTimerType()) {
                COMING_SOON, MRY -> return View.GONE
                else -> {
                    activeBoost(item) ?: return View.VISIBLE
                    return View.GONE
                }
            }
        }

        return View.GONE
    }

    /**
     * Starts and returns the countdown for the current timer type, with a label chosen per type,
     * and hands item to callback from the trailing lambda; returns null when there is neither a
     * timer nor an active boost, the only case in which getVisibility can return VISIBLE.
     */
    fun startTimer(view: TextView, callback: (SearchResultGame) -> Unit): CountDownTimer? {
        return when (getTimerType()) {
            MRY -> view.context.let {
                TimerFactory.createTimerWithOptions(
                    it,
                    view,
                    item.getUnlockRemainingMillis(),
                    it.getString(R.string.gxp_resumes_in_lower),
                    true,
                    position,
                    true
                ) {
                    callback(item)
                }.start()
            }
            COMING_SOON -> view.context.let {
                TimerFactory.createTimerWithOptions(
                    it,
                    view,
                    item.getComingSoonRemainingMillis(),
                    it.getString(R.string.delayed_game_arrives_in),
                    true,
                    position,
                    true
                ) {
                    callback(item)
                }.start()
            }
            else -> activeBoost(item)?.let {
                view.context.let { context ->
                    TimerFactory.createTimerWithOptions(
                        context, view, it.getRemainingMillis(),
                        context.getString(R.string.ends_in_lower),
                        true,
                        position,
                        true
                    ) {
                        callback(item)
                    }.start()
                }
            }
        }
    }
}
