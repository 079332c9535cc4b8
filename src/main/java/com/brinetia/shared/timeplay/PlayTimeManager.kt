/*
 * Holds at most one pending play-time record and hands it to TimeHelper for sending. addTime
 * starts the record from the first finished session. After that it merges only sessions whose name
 * matches the record's pid and drops the rest. sendPlayTime empties the slot before sending, so
 * sessions that finish meanwhile start a fresh record. On failure the old record is put back only
 * if nothing has refilled the slot.
 */
package com.brinetia.shared.timeplay

import android.content.Context
import android.os.Bundle

import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.game.Game
import com.brinetia.shared.io.BrinetiaCallback

object PlayTimeManager {
    private var mPlayTime: PlayTime? = null

    fun addTime(playSession: PlaySession) {
        if (!playSession.isFinished) {
            return
        }

        if (mPlayTime == null) {
            mPlayTime = PlayTime(playSession)
        } else if (mPlayTime?.pid == playSession.getName()) {
            mPlayTime?.addTime(playSession)
        }
    }

    fun sendPlayTime(context: Context, addTimeOnSuccess: (() -> Unit)?): Boolean {
        mPlayTime?.let {
            mPlayTime = null
            TimeHelper.sendGameTime(it, null, false, context, object : BrinetiaCallback(context, true) {
                override fun onFailure(domain: String?, message: String?, code: Int) {
                    super.onFailure(domain, message, code)
                    if (mPlayTime == null) {
                        mPlayTime = it
                    }

                    val data = Bundle()
                    data.putString("DOMAIN", domain)
                    data.putString("MESSAGE", message)
                    data.putInt("CODE", code)
                    Analytics.logEvent("ADD_GAME_TIME_RESUME_FAIL", data, context)
                }

                override fun onSuccess(game: Game?, stats: StatsBundle?) {
                    super.onSuccess(game, stats)
                    Analytics.logEvent("ADD_GAME_TIME_RESUME_SUCCESS", context)
                    addTimeOnSuccess?.invoke()
                }
            })
            // True means a send was started, not that it succeeded; false means nothing was
            // pending.
            return true
        }
        return false
    }
}
