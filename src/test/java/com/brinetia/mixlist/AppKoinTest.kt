package com.brinetia.mixlist

import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.library.network.model.ErrorModel
import com.brinetia.mixlist.api.game.GameApi
import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistRefresher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.FetchResult
import unnamed.MixlistDaos

/** The server-driven games list module (mixlist flag on): loaded through AppKoin into its storage. */
class AppKoinTest : AppTest() {

    private val backend get() = StartSupport.server.backend()

    /** What the module's storage holds now, as GameApi hands it on. */
    private fun stored(): JSONObject? = runBlocking { withTimeoutOrNull(5000) { GameApi.observeGameLists().first() } }

    private fun pids(array: JSONArray?) = (0 until (array?.length() ?: 0)).map { array!!.get(it).let { g -> (g as? JSONObject)?.getString("pid") ?: g.toString() } }.toSet()

    private fun servedPids() = pids(JSONArray(javaClass.getResource("/com/brinetia/stub/server/games.json")!!.readText()))

    @Test
    fun aCompleteUsersRefreshLoadsTheServersListsAndRefreshDataSeesAChangedGame() {
        backend.setFeature("mixlist", true, null)
        val before = backend.setGameField("com.example.games.tilemerge", "tit", "Tile Merge")
        try {
            StoredUser.complete()
            StartSupport.follow(LaunchActivity::class.java)
            // the main screen refreshes the mixlist when this flag turns true (the sign-up sheet sets it after a sign-up or log-in)
            DataStorePrefs.saveBoolean(RuntimeEnvironment.getApplication(), "REFRESH_MIXLIST", true)
            StartSupport.settleUntil { pids(stored()?.optJSONArray("games")) == servedPids() }
            val lists = stored()!!.getJSONArray("game_lists")
            assertEquals(servedPids(), (0 until lists.length()).flatMap { pids(lists.getJSONObject(it).getJSONArray("pids")) }.toSet())
            assertEquals("Puzzle", (0 until lists.length()).map { lists.getJSONObject(it) }.first { "com.example.games.tilemerge" in pids(it.getJSONArray("pids")) }.getString("title"))

            backend.setGameField("com.example.games.tilemerge", "tit", "Tile Merge Deluxe")
            fun title() = runBlocking { GameApi.observeGame("com.example.games.tilemerge").first() }?.let { Game(it).title }
            // a refresh asked while the games tab's own download runs answers Loading at once: ask again until one runs
            StartSupport.settleUntil { runBlocking { AppKoin.refreshData() }; title() == "Tile Merge Deluxe" }
            assertEquals("Tile Merge Deluxe", title())
        } finally {
            backend.setGameField("com.example.games.tilemerge", "tit", before)
            backend.setFeature("mixlist", false, null)
            FeatureManager.clearFeatures(RuntimeEnvironment.getApplication())
        }
    }

    @Test
    fun aStoredGamesRunningCampaignReachesTheGameWithItsTitle() {
        backend.setFeature("mixlist", true, null)
        try {
            StoredUser.complete()
            StartSupport.follow(LaunchActivity::class.java)
            DataStorePrefs.saveBoolean(RuntimeEnvironment.getApplication(), "REFRESH_MIXLIST", true)
            StartSupport.settleUntil { pids(stored()?.optJSONArray("games")) == servedPids() }
            val daos = AppKoin.getScope().get<MixlistDaos>()
            val now = System.currentTimeMillis()
            runBlocking {
                val game = daos.rankDao.getGameByPackageId("com.example.games.tilemerge")!!.game
                daos.playlistDao.saveItems(arrayListOf(Campaign("camp-7", "unit_x", 2.0, now - 60_000, now + 3_600_000,
                    "com.example.games.tilemerge", "Double units weekend", "Units count twice", 1f)))
                daos.mixlistDao.insertAllUpdates(arrayListOf(game.copy(campaignId = "camp-7")))
            }
            val campaign = runBlocking { GameApi.observeGame("com.example.games.tilemerge").first() }?.let { Game(it).campaign }
            assertEquals("camp-7", campaign?.campID)
            assertEquals("Double units weekend", campaign?.campTitle)
        } finally {
            backend.setFeature("mixlist", false, null)
            FeatureManager.clearFeatures(RuntimeEnvironment.getApplication())
        }
    }

    @Test
    fun theServersRefusalReachesTheCallerAsAnError() {
        backend.setRegionAvailable("US", false)
        try {
            val result = runBlocking { AppKoin.getKoin().get<MixlistRefresher>().refresh(true) }
            val error = (result as FetchResult.Error).error as ErrorModel
            assertEquals(564, error.code)
            assertEquals("Brinetia is not available in your region", error.message)
        } finally {
            backend.setRegionAvailable("US", true)
        }
    }
}
