package com.brinetia.brinetia.model.singleton.impression

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import androidx.annotation.Keep
import kotlin.Pair
import unnamed.TimeUtils
import java.util.LinkedHashMap
import java.util.UUID

@Keep
object ImpressionTracker {

    private val gameImpressions: MutableMap<String, GameImpressions> = linkedMapOf()
    private val impressionIds: MutableMap<String, ImpressionId> = linkedMapOf()
    /**
     * -1 marks that no impression has been recorded since the last flush.
     */
    private var sessionStart: Long = -1
    private val impressionWindow = TimeUtils.minutesToMillis(1)

    // Holders bound with content whose impression is not tracked yet, and the scroll-time check
    private val pendingImpressions = linkedSetOf<Impressionable>()
    private val checkHandler = Handler(Looper.getMainLooper())
    private const val CHECK_FREQUENCY = 100L

    // Adds a bound holder whose impression is tracked once it is on screen
    @Synchronized
    fun addPendingImpression(item: Impressionable) {
        pendingImpressions.add(item)
    }

    // Takes a recycled or rebound holder out of the pending impressions
    @Synchronized
    fun removePendingImpression(item: Impressionable) {
        pendingImpressions.remove(item)
    }

    // Tracks every pending holder now on screen, once; with repeat the check runs again every
    //  100 ms until the scroll goes idle
    @Synchronized
    fun checkImpressions(repeat: Boolean = false) {
        pendingImpressions.toList().forEach {
            if (it.isOnScreen) {
                it.trackImpression()
                pendingImpressions.remove(it)
            }
        }
        checkHandler.removeCallbacksAndMessages(null)
        if (repeat) checkHandler.postDelayed({ checkImpressions(true) }, CHECK_FREQUENCY)
    }

    // Drops the pending impressions (leaving a screen) and ends the impression session
    @Synchronized
    fun flushPendingImpressions(context: Context?) {
        pendingImpressions.clear()
        ImpressionManager.endSession(context)
    }

    // Checks the pending impressions while the list scrolls, and once more when it goes idle
    fun startTracking(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkImpressions(false)
                else checkImpressions(true)
            }
        })
    }

    // Builds the request parameters holding each game's impression count for the session
    private fun addFromEvents(): BrinetiaParams {
        val bodyMapGen = LinkedHashMap<String, Int>()
        for ((key, value) in gameImpressions) {
            // Keys are wrapped in quotes and '=' becomes ':', so {"a":2} is sent for game a with
            // two impressions. A ':' inside a key stays as is, but any '=' in a key is also
            // replaced.
            bodyMapGen["\"$key\""] = value.count
        }
        return BrinetiaParams().apply {
            add("imp", bodyMapGen.toString().replace("=", ":"))
            add("start", sessionStart.toString())
            add("end", System.currentTimeMillis().toString())
        }
    }

    // Replaces the impression ID placeholder in a link with the game's current impression ID
    fun appendImpressionId(link: String, pid: String): String {
        val impressionId = impressionIds[pid]
        return if (impressionId != null) {
            link.replace("(impression_id)", impressionId.id)
        } else {
            link
        }
    }

    // Shares data collected in the past session with event analytics
    private fun sendSessionImpressions(context: Context) {
        val events = mutableListOf<Bundle>()
        val sessionStart = sessionStart.toString()
        val sessionEnd = System.currentTimeMillis().toString()
        var currentSegment = Bundle().apply {
            putString("start", sessionStart)
            putString("end", sessionEnd)
        }
        events.add(currentSegment)
        for ((key, value) in gameImpressions) {
            val content = value.toString().let {
                // Each game's summary is cut to 100 characters.
                if (it.length > 100) it.substring(0, 100) else it
            }
            // The bundle already holds start and end, so each event carries at most 23 game
            // entries plus those two fields before a new segment is started.
            if (currentSegment.size() < 25) {
                currentSegment.putString("o_$key", content)
            } else {
                currentSegment = Bundle().apply {
                    putString("start", sessionStart)
                    putString("end", sessionEnd)
                    putString("o_$key", content)
                }
                events.add(currentSegment)
            }
        }
        for (event in events) {
            Analytics.logEvent(
                context = context,
                eventName = "IMPRESSIONS_FOR_SESSION",
                eventParams = event
            )
        }
    }

    // Requests the game's impression URL with a new impression ID, at most once per impression
    //  window
    fun sendImpression(context: Context, pid: String) {
        val game = GameManager.getGame(pid) ?: return
        if (game.impressionUrl.isEmpty()) {
            return
        }
        val existingImpressionId = impressionIds[pid]
        // Within one minute of the last ID for this game, no new request is made and the existing
        // ID is kept for appendImpressionId.
        if (existingImpressionId != null && System.currentTimeMillis() < existingImpressionId.timestamp + impressionWindow) {
            return
        }
        val id = ImpressionId(pid)
        impressionIds[pid] = id
        val url = game.impressionUrl.replace("(impression_id)", id.id)
        val api = GameApi(context)
        val handler = BrinetiaCallback(context, true)
        api.impress(url, handler)
    }

    // Records an impression for a game together with its context data
    @Synchronized
    fun recordImpression(gameId: String, entry: Triple<Pair<Int, Int?>, String, SearchGameQuery?>) {
        // The session begins with the first recorded impression, not at the last flush.
        if (sessionStart == -1L) {
            sessionStart = System.currentTimeMillis()
        }
        val data = gameImpressions.getOrPut(gameId) { GameImpressions() }
        // The count rises on every call, but entries is a set, so repeated identical entries are
        // stored once. The count can therefore exceed the entries size.
        data.count++
        data.entries.add(Triple(
            Pair(entry.first.first, entry.first.second),
            entry.second,
            entry.third
        ))
    }

    // Logs and uploads the impressions recorded in the session, then starts a new session
    @Synchronized
    fun flush(context: Context?) {
        // Falls back to the current activity. With no context available, nothing is sent and the
        // recorded data is kept.
        val flushContext = context ?: AppState.currentActivity ?: return
        if (gameImpressions.isEmpty()) {
            return
        }
        // Data without a session start is dropped rather than sent.
        if (sessionStart == -1L) {
            gameImpressions.clear()
            return
        }
        sendSessionImpressions(flushContext)
        val api = GameApi(flushContext)
        val requestParams = addFromEvents()
        api.trackImpressions(requestParams)
        // Clearing and resetting the start happen after the post call, so the next
        // recordImpression opens a fresh session.
        gameImpressions.clear()
        sessionStart = -1
    }

    // Each ImpressionId identifies a single use of the game's impression link
    class ImpressionId(val pid: String) {
        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()

        override fun toString(): String {
            return "ImpressionId(pid=$pid)"
        }

        /**
         * Equality and hash use only pid, so two IDs for the same game compare equal despite
         * different UUIDs and timestamps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImpressionId) return false

            if (pid != other.pid) return false

            return true
        }

        override fun hashCode(): Int {
            return pid.hashCode()
        }
    }

    // Each GameImpressions instance contains a count of impressions for a game as well as
    //  context-specific data about each impression event
    class GameImpressions {

        var count = 0

        val entries = LinkedHashSet<Triple<Pair<Int, Int?>, String, SearchGameQuery?>>()

        override fun toString(): String {
            return "{count:$count,data:${entries.joinToString(
                separator = ", ",
                prefix = "[",
                postfix = "]",
                transform = ImpressionFormatter
            )}}"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameImpressions) return false

            if (count != other.count) return false
            if (entries != other.entries) return false

            return true
        }

        override fun hashCode(): Int {
            var result = count
            result = 31 * result + entries.hashCode()
            return result
        }
    }
}
