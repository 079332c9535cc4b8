package com.brinetia.brinetia.impressions

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaParams
import java.util.UUID

/**
 * Manages a mapping of games to their impressions (see Impression class below.)
 * Stores the last session's data, and provides functionality to optionally
 * send impression log events for the last session.
 */
object ImpressionManager {
    private const val IMPRESSION_ID_MACRO = "(impression_id)"
    /**
     * Sixty seconds in milliseconds: an impression ID stays valid this long after it is created,
     * so repeat sends for the same game within a minute are dropped.
     */
    private const val IMPRESSION_WAIT = 1000L * 60L
    private const val SESSION_NOT_STARTED = -1L
    /**
     * -1 marks that no impression has been added since the last session ended; addImpression
     * replaces it with the first impression's timestamp.
     */
    private var sessionStart: Long = SESSION_NOT_STARTED
    private val impressions = mutableMapOf<String, Impression>()
    private val impressionIds = mutableMapOf<String, ImpressionId>()

    const val MINIMUM_VIEWED_AREA = 0.5f

    private fun getImpressionBundle(): Bundle {
        return Bundle().apply {
            impressions.forEach { (key, impression) -> putString(key, impression.toString()) }
            putString("start", sessionStart.toString())
            putString("end", System.currentTimeMillis().toString())
        }
    }

    /**
     * Gets all the impressions in the current session in the form of a BrinetiaParams
     * object. Converts the impressions JSON object into a proper String so it's not
     * displayed as 'Map' or as a weird BrinetiaParams object with its own thing going on.
     */
    private fun getImpressionParams(): BrinetiaParams {
        // Keys are wrapped in quotes and "=" is swapped for ":" below, so a map of "a" to 2 prints
        // as {"a":2} rather than {a=2}.
        val impressionsParams = impressions.entries.associate { "\"${it.key}\"" to it.value.count }

        return BrinetiaParams().apply {
            add("imp", impressionsParams.toString().replace("=", ":"))
            add("start", sessionStart.toString())
            add("end", System.currentTimeMillis().toString())
        }
    }

    /**
     * Inserts an impression ID into an existing link
     * @param link    The link to be modified with the impression ID
     * @param impressionId  The ID to modify the link with
     * @return  The modified link
     */
    private fun insertImpressionId(link: String, impressionId: String): String {
        // Every occurrence of the macro is replaced; a link without it is returned unchanged.
        return link.replace(IMPRESSION_ID_MACRO, impressionId)
    }

    /**
     * Adds an impression given the target position. Sets sessionStart if necessary.
     * @param gameId	A game package ID that the position refers to.
     * @param pos			A row and col (if applicable, will be null otherwise) to add
     * 						the impression to
     */
    @Synchronized
    fun addImpression(gameId: String, pos: Pair<Int, Int?>) {
        // Only the first impression of a session sets the start time, so later impressions never
        // move it forward.
        if (sessionStart == SESSION_NOT_STARTED) {
            // If no screens are currently being tracked, start the SESSION
            sessionStart = System.currentTimeMillis()
        }

        // Find the impression for the given game, and impress it.
        // Create a new one if needed
        impressions.getOrPut(gameId) { Impression() }.run {
            impress(pos.first, pos.second)
            Log.d("imp", "Impression tracked for game $gameId, impression $this")
        }
    }

    /**
     * Ends the last session. Sends the last session's data with a Brinetia endpoint
     * to be logged, and clears the currently queued impressions. Will not do anything
     * if there are no impressions.
     * @param context   a context, or null to use the application context
     */
    @Synchronized
    fun endSession(context: Context?) {
        (context ?: AppManager.getContext())?.let { ctx ->
            if(impressions.isEmpty()) return

            // Impressions present without a start time are discarded rather than sent, since the
            // payload would carry -1 as its start.
            if(sessionStart == SESSION_NOT_STARTED) {
                impressions.clear()
                return
            }

            Log.d("imp", "Sending impressions and clearing. ${impressions}}")

            // Both payloads are built before clearing below, because each reads the current
            // impressions and sessionStart.
            Analytics.logEvent("IMPRESSIONS_FOR_SESSION", getImpressionBundle(), ctx)
            CommunicationManager.getInstance(ctx).trackImpressions(ctx, getImpressionParams())

            // Clearing and resetting together lets the next addImpression open a fresh session.
            impressions.clear()
            sessionStart = SESSION_NOT_STARTED
        }
    }

    /**
     * Inserts the current impression ID for the given game into the supplied link.
     * @param link	    a link, with or without an attached impression ID
     * @param pid	    the package ID of the game associated with the link
     * @return		the link with the impression ID inserted, or the unchanged link
     *              if there is no impression ID for the game
     */
    fun impressLink(link: String, pid: String): String {
        // The stored ID is reused regardless of age, so links get the most recently sent ID even
        // after its wait has expired.
        val id = impressionIds[pid]?.id

        if(id != null) {
            return link.replace(IMPRESSION_ID_MACRO, id)
        }

        return link
    }

    /**
     * Sends the impression URL of the given game with a new impression ID inserted.
     * @param context   a context
     * @param pid	    the package ID of the game
     */
    fun sendImpressionLink(context: Context, pid: String) {
        val urlParam = GameManager.getInstance().getGame(pid)
                ?.impressionUrl
                ?.takeIf{ it.isNotEmpty() } ?: return

        // Iff the caller tries to send the same impression link multiple times in a row,
        // don't spam the server - wait for a set period of time between sends.
        if(impressionIds[pid]?.isValid() == true) return

        // Iff this is a new id, send it and store it for later.
        val impressionId = ImpressionId(pid).also {
            // Stored before sending, so a second call within the wait is skipped even if this
            // request has not completed.
            impressionIds[pid] = it
        }
        val link = insertImpressionId(urlParam, impressionId.id)

        CommunicationManager.getInstance().impress(link, BrinetiaCallback(context, true))
    }

    data class Impression @JvmOverloads constructor(
        var count: Int = 0,
        val positions: MutableSet<Pair<Int, Int?>> = mutableSetOf()
    ) {
        fun impress(row: Int, col: Int? = null) {
            // count rises on every call, while positions is a set, so repeated impressions at one
            // spot raise count without adding a position.
            count++
            positions += row to col
        }

        override fun toString(): String {
            // A position with a column prints as [row, col], a row-only one as just the row, e.g.
            // {count: 3, pos: [2, [1, 4]]}.
            val posString = positions.joinToString(prefix = "[", postfix = "]") {
                if(it.second != null) "[${it.first}, ${it.second}]" else it.first.toString()
            }
            return "{count: $count, pos: $posString}"
        }
    }

    private data class ImpressionId(val pid: String) {
        /**
         * Each instance gets its own random ID and creation time, so a new ImpressionId always
         * restarts the wait.
         */
        val id = UUID.randomUUID().toString()
        val time = System.currentTimeMillis()

        fun isValid(): Boolean {
            return System.currentTimeMillis() < time + IMPRESSION_WAIT
        }
    }
}
