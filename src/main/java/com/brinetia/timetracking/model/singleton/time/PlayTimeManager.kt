package com.brinetia.timetracking.model.singleton.time

import android.content.Context

import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.timetracking.di.TimePlayContainer
import com.brinetia.timetracking.model.models.time.PlaySession
import com.brinetia.timetracking.model.models.time.PlayTime
import com.brinetia.timetracking.model.singleton.analytics.AnalyticsEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps track of time tracked but unposted game time, by PID.
 */
object PlayTimeManager
{
    // Holds at most one game's unposted time; time from a different game is dropped while this is
    // set.
    private var pendingPlayTime: PlayTime? = null

    /**
     * @param playSession - finished playSession; unfinished sessions are ignored
     */
    fun addTime(playSession: PlaySession)
    {
        // Only finished sessions are counted, so partial time is never accumulated.
        if(!playSession.isFinished()) return

        if(pendingPlayTime == null)
        {
            // The first session sets which game (pid) the pending time belongs to.
            pendingPlayTime = PlayTime(playSession)
        }
        else if(pendingPlayTime?.pid.equals(playSession.name))
        {
            // Only adds when the session name matches the pending pid; other sessions are silently
            // ignored.
            pendingPlayTime?.addTime(playSession)
        }
    }

    /**
     * returns the pending play time and clears it
     */
    fun getTime() : PlayTime?
    {
        // Read and clear together so the same time cannot be handed out twice.
        val playTime = pendingPlayTime
        pendingPlayTime = null
        return playTime
    }

    /**
     * returns the pending play time without clearing it
     */
    fun peekTime() : PlayTime?
    {
        return pendingPlayTime
    }

    /**
     * asynchronously sends play time through api
     * returns false if there is no pending time, no matching game or no time play instance
     * the game will be retrieved by the game manager by the contained PID on time
     */
    fun sendPlayTime(context: Context, addTimeOnSuccess: (()->Unit)?, gameManager: CommonGameManager) : Boolean
    {
        // The pending time is cleared only after the game and container checks pass.
        val playTime = peekTime() ?: return false

        val game = gameManager.getGame(playTime.pid) ?: return false

        val timePlayContainer = TimePlayContainer.instance ?: return false

        getTime()

        ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
            // The time is sent as not fraudulent; only the first element of the returned pair is
            // used.
            val timeTrack = timePlayContainer.sendGameTime(context, playTime, game, false).first
            // Called for both success and failure, with a null time track on failure; the resumed
            // time closes the session.
            timePlayContainer.onGameTimeSent(context, timeTrack, true)
            if(timeTrack != null)
            {
                AnalyticsContainer.instance?.logEvent(context, AnalyticsEvents.ADD_GAME_TIME_RESUME_SUCCESS)
                addTimeOnSuccess?.invoke()
            }
            else
            {
                AnalyticsContainer.instance?.logEvent(context, AnalyticsEvents.ADD_GAME_TIME_RESUME_FAIL)
            }
        }
        // True means the send was started, not that it succeeded.
        return true
    }
}
