/*
 * Handles a play click for a game details button, reading the button, the game and the page start
 * time from the DetailsWebViewClient it was built with. The run goes on only when the button has
 * no pending launch and is still waiting, and when either AppState.skipPackageCheck is set (with
 * onlyCurrent) or this app is the foreground package. Past that check, launchPending is set to
 * true before any branch, so later runs do nothing while it stays true. It then launches a
 * converted game, logs a store-link click, or reports and shows a failed click.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.net.ConnectivityManager
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.timetracking.util.TimeTrackingUtil
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.GameDetailsClickCallback
import unnamed.GamesViewCallbacks
import com.brinetia.brinetia.util.error.ErrorResponses.CLICK_FAIL_ERROR
import com.brinetia.brinetia.model.singleton.game.GameListManager
import unnamed.GameClickCallback
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.common.util.error.CommonErrorResponses.NETWORK_NOT_CONNECTED_ERROR

/**
 * The suppression covers the deprecated NetworkInfo calls used for the connectivity check in the
 * failed-click branch.
 */
@Suppress("deprecation")
class GameClickRunnable(
    private val wvc: GameDetailsButton.DetailsWebViewClient,
    private val context: Context,
    private val onlyCurrent: Boolean,
    private val url: String?
) : Runnable {

    /**
     * Handles a play request for the button's game.
     *
     * A converted game is launched and logged as a reattribution or a reclick, a play store
     * link logs the click and reports the game view, and any other click is recorded as a
     * failed click, reported and followed by an error dialog.
     */
    override fun run() {
        val button = this.wvc.button
        // A pending launch or a button that is no longer waiting ends the run here, with no
        // logging at all.
        if (!button.launchPending && button.isWaiting()) {
            // With onlyCurrent set, the app-wide flag alone decides. Otherwise the launch needs
            // this app to be the package that TimeTrackingUtil reports in the foreground.
            val canLaunch = if (this.onlyCurrent)
            {
                AppState.skipPackageCheck
            }
            else
            {
                TimeTrackingUtil.getForegroundPackage(this.context) == this.context.packageName
            }
            if (canLaunch) {
                // This is set before any branch, so a repeated post of this runnable is stopped by
                // the check above, even when the branch below ends in a failure dialog.
                this.wvc.button.launchPending = true
                if (this.wvc.game.converted) {
                    val converted = this.wvc.button
                    val game = this.wvc.game
                    val hostContext = converted.hostContext
                    val repository = UserRepositoryContext(hostContext)
                    // The stored did is compared with the game's did to pick the event name below.
                    val savedDid: String = DataStorePrefs.getString(repository.context, "did_key", "")
                    val extras = GameListManager.getGameBundle(game, converted.source)
                    extras.putString("DID", game.did)

                    // Equal dids log BRINETIA_REATTRIBUTION_SUCCESS and any other value logs
                    // BRINETIA_RECLICK_SUCCESS. Both events carry the game bundle plus the game's
                    // DID.
                    Analytics.logEvent(
                        if (game.did == savedDid) "BRINETIA_REATTRIBUTION_SUCCESS" else "BRINETIA_RECLICK_SUCCESS",
                        extras,
                        converted.hostContext
                    )
                    // The launch happens only after the success event is logged.
                    converted.launchGame(game)
                } else {
                    val isStoreLink = this.wvc.game.isPlayStoreLink(this.url)
                    if (isStoreLink) {
                        val bd = GameListManager.getGameBundle(this.wvc.game, this.wvc.button.source)
                        val number: String = this.wvc.game.packageNumber
                        val pinnedGame = GameManager.pinnedGame
                        // IS_PINNED is "true" only when a pinned game exists and shares this
                        // game's packageNumber. With no pinned game the comparison is against null
                        // and gives "false".
                        bd.putString("IS_PINNED", (number == pinnedGame?.packageNumber).toString())

                        Analytics.logEvent("CLICK", bd, this.context)

                        val clicked = this.wvc.button
                        val game = this.wvc.game
                        val client = GameApi(clicked.hostContext)
                        // The response of the game view report is handed to GameClickCallback
                        // together with this button and game.
                        client.logGameView(game, clicked.source, GameClickCallback(clicked, game), null)
                    } else if (!this.wvc.game.converted) {
                        // This is whole seconds since the page started, truncated by integer
                        // division. For example, 12,900 ms gives 12.
                        val timeElapsed: Long = (System.currentTimeMillis() - this.wvc.pageStartTime) / 1000L
                        val failed = this.wvc.button
                        val game = this.wvc.game
                        // postState(true) is called before the connectivity check, so the button
                        // state changes even when there is no network.
                        if (failed.isWaiting()) {
                            failed.postState(true)
                            val connectivityManager =
                                failed.hostContext.getSystemService("connectivity") as ConnectivityManager
                            val activeNetworkInfo = connectivityManager.activeNetworkInfo
                            // When connected, the failure is saved, logged, posted to the server
                            // and shown in a dialog. Otherwise the network error response is used
                            // instead.
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                // A recent repeated failure takes the game out of the list.
                                GameManager.saveClickFailed(failed.hostContext, game.packageNumber)

                                // The same bundle goes to the analytics event and to
                                // GameDetailsClickCallback.
                                val bundle = GameListManager.getGameBundle(game, failed.source)
                                bundle.putString("IS_DW", game.isDiscover.toString())
                                bundle.putString("URL", this.url)
                                // TIME holds the elapsed seconds computed above, as a string.
                                bundle.putString("TIME", timeElapsed.toString())
                                Analytics.logEvent("CLICK_FAIL", bundle, failed.hostContext)

                                val gameApi = GameApi(failed.context)
                                val callback = GameDetailsClickCallback(bundle, failed)
                                val params = BrinetiaParams()
                                // The clickfail post identifies the game by its pid, oid and nid.
                                params.add("pid", game.packageNumber)
                                params.add("oid", game.offerId)
                                params.add("nid", game.networkId)
                                CommunicationManager.brinetiaPost("clickfail", gameApi.context, params, callback)

                                val dialogContext = failed.context
                                // No dialog appears when the button has no context or when
                                // fromErrorResponse returns null.
                                if (dialogContext != null) {
                                    val dialog = ErrorDialog.fromErrorResponse(dialogContext, CLICK_FAIL_ERROR, false)
                                    if (dialog != null) {
                                        // Cancelable is false, so the dialog can only be left
                                        // through its positive action, which GamesViewCallbacks
                                        // handles.
                                        dialog.onPositive(GamesViewCallbacks(dialogContext))
                                        dialog.setCancelable(false)
                                        dialog.show()
                                    }
                                }
                            } else {
                                ErrorDialog.fromErrorResponse(failed.context, NETWORK_NOT_CONNECTED_ERROR, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
