/*
 * Keeps at most one stopped stopwatch session in memory and replays it later. updatePendingSession
 * stores or refreshes that session, and resumePendingGameTime takes it once and hands it to the
 * time-play handler on the main dispatcher.
 */
package com.brinetia.timetracking.model.singleton.time

import android.content.Context
import com.brinetia.brinetia.model.singleton.game.GameManager
import kotlinx.coroutines.launch
import unnamed.AnalyticsHolder
import unnamed.MainDispatcherHolder
import unnamed.PendingSession
import unnamed.ScopeHolder
import unnamed.StopwatchTimer
import unnamed.TimePlayHolder

object TimeTracker {

    private var pendingSession: PendingSession? = null

    fun updatePendingSession(timer: StopwatchTimer) {
        // Running timers are ignored, so only a stopped timer can create or refresh the pending
        // session.
        if(!timer.isStopped) return
        val currentPendingSession = pendingSession
        // While a session is pending, a stopped timer with a different name is dropped.
        if(currentPendingSession == null) {
            pendingSession = PendingSession(timer)
        } else if(currentPendingSession.name == timer.name) {
            pendingSession?.update(timer)
        }
    }

    fun resumePendingGameTime(
        context: Context,
        onDone: (() -> Unit)?,
        gameManager: GameManager
    ): Boolean {
        val currentPendingSession = pendingSession
        // The session is cleared before any check, so it is discarded when its game or handler is
        // missing.
        pendingSession = null
        currentPendingSession ?: return false
        val game = gameManager.getGame(currentPendingSession.name) ?: return false
        val timePlay = TimePlayHolder.timePlay ?: return false

        // Returning true only means the work was launched; the outcome is reported through
        // analytics and onDone.
        ScopeHolder.appScope.launch(MainDispatcherHolder.dispatcher) {
            val game = timePlay.handleInstall(context, currentPendingSession, game, false).value
            timePlay.onGamePaused(context, game, true)

            if(game != null) {
                AnalyticsHolder.analytics?.logEvent(context, "ADD_GAME_TIME_RESUME_SUCCESS")
                onDone?.invoke()
            } else {
                AnalyticsHolder.analytics?.logEvent(context, "ADD_GAME_TIME_RESUME_FAIL")
            }
        }

        return true
    }
}
