/*
 * Exposes Mixlist game data as org.json objects, using repositories and a JSON mapper taken from
 * the Koin root scope that AppKoin holds. observeGameLists merges stored games and sections into
 * one response object. observeGame emits one game looked up by package id, and fetchGame asks a
 * fetcher to load a game from the server. AppKoin.start must have run before GameApi is first
 * touched, because its fields resolve dependencies while the object initialises.
 */
package com.brinetia.mixlist.api.game

import com.brinetia.mixlist.AppKoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONObject
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import unnamed.GameFetcher
import unnamed.GameCampaignQueries
import unnamed.GameJsonMapper
import unnamed.IdItem
import unnamed.MixlistItemDao

object GameApi {

    /**
     * Resolved once when the object initialises; if Koin is not started yet, getKoin throws
     * MixlistNotInitializedException and the object fails to initialise.
     */
    private val gameClient = AppKoin.getScope().get<GameJsonMapper>()
    private val cache = AppKoin.getScope().get<DatabaseProvider>()

    /**
     * Retrieves game list and sections info from Mixlist as a JSONObject
     */
    fun observeGameLists(): Flow<JSONObject> {
        val gameListProvider = AppKoin.getScope().get<GameCampaignQueries>()
        val sectionProvider = AppKoin.getScope().get<MixlistItemDao>()

        val gameListFlow = gameListProvider.observeGamesWithCampaigns()
        val sectionsFlow = sectionProvider.observeItems()

        // combine emits only after both flows have emitted at least once, then rebuilds the whole
        // response whenever either of them emits again.
        return combine(gameListFlow, sectionsFlow) { gameList, sections ->
            val response = JSONObject()

            val jsonGameArray = JSONArray(gameList.map { gameClient.toJson(it) })
            response.put("games", jsonGameArray)

            val jsonGameListsArray = JSONArray(sections
                .filter {
                    // Keeps sections that hold at least one pid item, except for the listed
                    // special types.
                    it.itemIds.any { (it as IdItem).type == "pid" } &&
                            it.type != "keepPlaying" &&
                            it.type != "pinned" &&
                            it.type != "navigation" &&
                            it.type != "game" &&
                            it.type != "boosted"
                }
                .map { section ->
                    JSONObject().apply {
                        // The title text wins over the section type: a comingSoon section titled
                        // New Releases becomes "new", while an untitled comingSoon becomes "soon"
                        // and any other untitled section becomes "tag".
                        put("type", when (section.listTitle?.text) {
                            "Brinetia Favorites" -> "mist"
                            "New Releases" -> "new"
                            "Other Games" -> "other"
                            else -> when (section.type) {
                                "comingSoon" -> "soon"
                                else -> "tag"
                            }
                        })
                        put("title", section.listTitle?.text)
                        put("emoji", section.listTitle?.iconUrl)
                        // A width of 300 gives true; a width of 250 or a missing measurement gives
                        // false.
                        put("large", section.measurement?.width?.let { it > 250 } ?: false)
                        put("unlock", section.unlock)
                        put("pids", JSONArray(section.itemIds
                            .filter { (it as IdItem).type == "pid" }
                            .map { (it as IdItem).id }
                        ))
                    }
                }
            )
            response.put("game_lists", jsonGameListsArray)

            // Only the first keepPlaying section is used, even though it is left out of
            // game_lists; with none, kp_title is absent.
            sections.find { it.type == "keepPlaying" }?.let {
                response.put("kp_title", JSONObject().apply {
                    put("text", it.listTitle?.text)
                    put("emoji", it.listTitle?.iconUrl)
                })
            }

            response
        }
    }

    /**
     * Retrieves game info from Mixlist as a JSONObject
     */
    fun observeGame(packageId: String): Flow<JSONObject?> {
        val gameRepository = AppKoin.getScope().get<GameCampaignQueries>()
        // Cold flow: each collection runs the lookup once and emits null when no game has this
        // package id.
        return flow { emit(gameRepository.getGameByPackageId(packageId)?.let { gameClient.toJson(it) }) }
    }

    /**
     * Triggers a server fetch on Mixlist data including game info
     *
     * This [suspend] function must be either run within a Coroutine Scope or within another suspend function.
     */
    suspend fun fetchGame(packageId: String) {
        val gameFetcher = AppKoin.getScope().get<GameFetcher>()
        gameFetcher.fetch(packageId)
    }
}
