/*
 * Holds at most one pending PlayTime, builds it up from finished sessions and sends it through
 * TimeHelper when asked. While a PlayTime is pending, sessions with a different name are dropped
 * rather than queued. Sending clears the slot first, so sessions that finish during the send start
 * a fresh PlayTime. On failure the old value comes back only if the slot is still empty, and both
 * outcomes are logged to Analytics.
 */
package com.brinetia.brinetia.timeplay

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.BrinetiaCallback

object PlayTimeManager {
    private var playTime: PlayTime? = null

    fun addTime(playSession: PlaySession) {
        if (!playSession.isFinished()) {
            return
        }
        // The first finished session fixes the pid; later sessions count only if their name equals
        // it.
        if (playTime == null) {
            playTime = PlayTime(playSession)
        } else if (playTime!!.pid == playSession.name) {
            playTime!!.addTime(playSession)
        }
    }

    /**
     * Returns true when a send was started and false when nothing was pending; the real outcome
     * arrives later in the callback, where addTimeOnSuccess runs only on success.
     */
    fun sendPlayTime(context: Context, addTimeOnSuccess: (() -> Unit)?): Boolean {
        playTime?.let {
            // Cleared before the send and put back if the send fails while nothing new is
            // pending. Sessions added meanwhile start a new PlayTime.
            playTime = null
            TimeHelper.sendGameTime(
                it,
                null,
                false,
                context,
                object : BrinetiaCallback(context, true) {
                    override fun onFailure(
                        errorDomain: String?,
                        errorMessage: String?,
                        errCode: Int,
                    ) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        if (playTime == null) {
                            playTime = it
                        }
                        val params =
                            Bundle().apply {
                                putString("DOMAIN", errorDomain)
                                putString("MESSAGE", errorMessage)
                                putInt("CODE", errCode)
                            }
                        Analytics.logEvent("ADD_GAME_TIME_RESUME_FAIL", params, context)
                    }

                    override fun onSuccess(game: Game?, stats: StatsBundle?) {
                        super.onSuccess(game, stats)
                        Analytics.logEvent("ADD_GAME_TIME_RESUME_SUCCESS", context)
                        addTimeOnSuccess?.invoke()
                    }
                },
            )
            return true
        }
        return false
    }
}
