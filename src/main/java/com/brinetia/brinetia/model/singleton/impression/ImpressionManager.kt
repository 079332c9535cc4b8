/*
 * Collects game impressions in memory during a session and reports them when the session ends.
 * addImpression opens the session on its first call and records row, column, tag and search data
 * per game. endSession turns the collected data into analytics bundles and an API request, then
 * clears the state. Separately, sendImpressionLink sends a game's impression URL with a fresh UUID
 * at most once per window per game, and impressLink substitutes that same UUID into other links.
 */
package com.brinetia.brinetia.model.singleton.impression

import android.content.Context
import android.os.Bundle

import com.brinetia.common.extension.minutesInMillis
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager

import java.util.UUID

@Suppress("unused")
object ImpressionManager {

    const val MINIMUM_VIEWED_AREA = .5f
    /**
     * A value of -1 means no session is open; addImpression sets it to the current time, and
     * endSession resets it after reporting.
     */
    private var sessionStartMillis = -1L
    /**
     * Keyed by game id; the linked map keeps first-seen order, so bundles and params list games in
     * that order.
     */
    private val impressionsByGame = LinkedHashMap<String, GameImpressions>()
    /**
     * Holds the latest ImpressionId for each pid; entries are replaced but never removed here.
     */
    private val impressionIdsByGame = LinkedHashMap<String, ImpressionId>()
    private val impressionIdWindowMillis = 1.minutesInMillis()

    private fun buildImpressionBundles(): MutableList<Bundle> {
        val bundleList = mutableListOf<Bundle>()
        // Build the impression object strings
        // Each bundle will contain a max of 23 impressions
        val start = sessionStartMillis.toString()
        // Every bundle gets the same start and end, so a session split across several bundles
        // still carries its time range in each one.
        val end = System.currentTimeMillis().toString()
        var bundle = Bundle()
        bundle.putString("start", start)
        bundle.putString("end", end)
        bundleList.add(bundle)
        for ((pid, impressions) in impressionsByGame) {
            var mData = impressions.toString()
            // Each game's serialized impressions are cut to their first 100 characters, so the
            // data for heavily viewed games loses its tail.
            if (mData.length > 100) mData = mData.substring(0, 100)
            // Bundle size counts start and end too. With 23 game keys the bundle reaches 25
            // entries, and the next game opens a new bundle holding start, end and that game.
            if (bundle.size() < 25) bundle.putString("o_$pid", mData)
            else {
                bundle = Bundle()
                bundle.putString("start", start)
                bundle.putString("end", end)
                bundle.putString("o_$pid", mData)
                bundleList.add(bundle)
            }
        }
        return bundleList
    }

    private fun buildImpressionParams(): BrinetiaParams {
        val map = mutableMapOf<String, Int>()
        for ((pid, impressions) in impressionsByGame)
            // Pid keys are quoted so that the map string reads like JSON: a map with pid abc and
            // count 3 prints {"abc"=3}, which the replace below turns into {"abc":3}.
            map["\"$pid\""] = impressions.count
        return BrinetiaParams().apply {
            add("imp", map.toString().replace("=",":"))
            add("start", sessionStartMillis.toString())
            add("end", System.currentTimeMillis().toString())
        }
    }

    private fun fillImpressionId(link: String, uuid: String): String {
        // Replaces every literal "(impression_id)" placeholder; a link without one is returned
        // unchanged.
        return link.replace("(impression_id)", uuid)
    }

    private fun logImpressionBundles(context: Context) {
        for (bundle in buildImpressionBundles())
            Analytics.logEvent("IMPRESSIONS_FOR_SESSION", bundle, context)
    }

    /**
     * The Triple holds (row, column), the tag id and the search query. A null column selects the
     * search-query form or the row-only form in GameImpressions.toString.
     */
    @Synchronized fun addImpression(gameId: String, data: Triple<Pair<Int, Int?>, String?, SearchGameQuery?>) {
        if (sessionStartMillis == -1L) sessionStartMillis = System.currentTimeMillis()
        var gameImpressions = impressionsByGame[gameId]
        if (gameImpressions == null) {
            gameImpressions = GameImpressions()
            impressionsByGame[gameId] = gameImpressions
        }
        gameImpressions.add(
            row = data.first.first,
            column = data.first.second,
            tagId = data.second,
            searchQuery = data.third
        )
    }

    @Synchronized
    fun endSession(context: Context?) {
        // Falls back to the app context. If neither context is available, nothing is reported and
        // the collected impressions are kept for a later call.
        val mContext = context ?: AppManager.getContext() ?: return
        if (impressionsByGame.isNullOrEmpty()) return
        // If the session never started, just clear the impressions
        if (sessionStartMillis == -1L) {
            impressionsByGame.clear()
            return
        }
        // If the session started, log and track the impressions
        logImpressionBundles(mContext)
        // The analytics bundles are logged before the API call, and both are built from the same
        // map, which is cleared only afterwards.
        GameApi(mContext).trackImpressions(buildImpressionParams())
        impressionsByGame.clear()
        sessionStartMillis = -1L
    }

    /**
     * Returns the link unchanged when the pid has no impression id yet. An expired id is still
     * used, because only sendImpressionLink checks the window.
     */
    fun impressLink(link: String, pid: String): String {
        val impressionId = impressionIdsByGame[pid]
        return if (impressionId == null) link else fillImpressionId(link, impressionId.uuid)
    }

    fun sendImpressionLink(context: Context, pid: String) {
        val game = GameManager.getGame(pid) ?: return
        if (game.impressionUrl.isEmpty()) return
        val existingImpressionId = impressionIdsByGame[pid]
        // Within the window since the last send for this pid, nothing is sent and the existing
        // UUID stays in place, so impressLink keeps matching it.
        if (existingImpressionId != null && existingImpressionId.isWithinWindow()) return
        val impressionId = ImpressionId(pid)
        impressionIdsByGame[pid] = impressionId
        val link = fillImpressionId(game.impressionUrl, impressionId.uuid)
        GameApi(context).impress(
            link,
            BrinetiaCallback(context, true))
    }

    /**
     * Pairs a random UUID with its creation time. Equality and hash use only the pid, so two ids
     * for the same game compare equal despite having different UUIDs.
     */
    private class ImpressionId(
        private val gamePid: String
    ) {
        val uuid = UUID.randomUUID().toString()
        private val createdAtMillis = System.currentTimeMillis()

        fun isWithinWindow(): Boolean {
            // An id created at time T stays valid while the current time is below T plus
            // impressionIdWindowMillis; the end instant itself falls outside.
            return System.currentTimeMillis() <
                        createdAtMillis + impressionIdWindowMillis
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImpressionId) return false
            if (gamePid != other.gamePid) return false
            return true
        }

        override fun hashCode(): Int {
            return gamePid.hashCode()
        }

        override fun toString(): String {
            return "ImpressionId(pid=$gamePid)"
        }
    }

    internal class GameImpressions @JvmOverloads constructor(
        count: Int = 0,
        private val impressions: MutableSet<
                Triple<Pair<Int, Int?>,String?, SearchGameQuery?>> = mutableSetOf()) {

        /**
         * count rises on every add, while the set drops identical triples, so count can exceed the
         * number of entries toString lists.
         */
        var count = count
            private set

        fun add(row: Int, column: Int?, tagId: String?, searchQuery: SearchGameQuery?) {
            count++
            impressions.add(Triple(Pair(row, column), tagId, searchQuery))
        }

        /**
         * Example: one add with row 2, column 4 and tag t gives {count:1,data:[{r:2,c:4,ti:t}]}.
         * With a null column and a query, the query's own toString follows r.
         */
        override fun toString(): String {
            return "{" +
                    "count:$count," +
                    "data:${impressions.joinToString(prefix="[", postfix="]") {
                        val data1 = it.first.first
                        val data2 = it.first.second
                        val tagId = it.second
                        val searchQuery = it.third
                        when {
                            data2 != null ->
                                "{r:$data1,c:$data2,ti:$tagId}"
                            searchQuery != null ->
                                "{r:$data1,$searchQuery}"
                            else ->
                                "{r:$data1}"
                        }
                    }}}"
        }

        /**
         * Compares both count and the stored set, so two objects with the same entries but
         * different add counts are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameImpressions) return false
            if (count != other.count) return false
            if (impressions != other.impressions) return false
            return true
        }

        override fun hashCode(): Int {
            var result = count
            result = 31 * result + impressions.hashCode()
            return result
        }
    }
}
