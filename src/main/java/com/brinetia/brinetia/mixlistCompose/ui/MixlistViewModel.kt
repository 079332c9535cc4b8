/*
 * Holds the mixlist screen state: a pinned game kept in step with the database, and a shared table
 * of 100 row slots that Compose reads. The init block watches mixlist items for the pinned entry
 * and re-points selectedGame at that game's LiveData, while onItemsChanged fills rows. The other
 * methods edit stored games and items directly through the DAOs.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.view.activity.user.AccessLockController
import com.brinetia.brinetia.view.views.game.GamesView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DispatcherHolder
import unnamed.JsonUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem

class MixlistViewModel : ViewModel() {
    var mixlistSource = MixlistRepository()
    var gamesSource = GameDataSource()

    val isLoading = MutableStateFlow(false)

    /**
     * Pid of the pinned mixlist item, or empty when none is pinned; each database emission is
     * compared against it, so the game query is swapped only when the pin changes.
     */
    var selectedPackage: String = ""

    val selectedGame = MutableLiveData<Game?>(null)

    /**
     * Kept so the observer can be detached from the previous game's LiveData; otherwise an old pin
     * would keep overwriting selectedGame.
     */
    private var pinnedGame: LiveData<Game>? = null
    private val pinnedGameObserver = Observer<Game> { game -> selectedGame.setValue(game) }

    val refreshCount = MutableLiveData<Int>(0)

    /**
     * Writes into the shared companion slots on the default dispatcher; position must lie in 0 to
     * 99.
     */
    val onItemsChanged: (List<GamesView.GameListItem>, Int) -> Unit = { newItems, position ->
        viewModelScope.launch(DispatcherHolder.defaultDispatcher) {
            skeletonItems[position].value = newItems
        }
    }

    init {
        mixlistSource.mixlistDao.observeAllItems().asLiveData().observeForever { items -> val pinnedList = items.filter { it.listName == MixlistItem.PINNED_GAME }
            val newPackage = pinnedList.firstOrNull()?.pid ?: ""
            if (newPackage != selectedPackage) {
                selectedPackage = newPackage
                pinnedGame?.removeObserver(pinnedGameObserver)
                pinnedGame = gamesSource.gameDao.getItem(selectedPackage).also { it.observeForever(pinnedGameObserver) }
            }
        }

        val items = skeletonItems
        // Null when slot 5 is empty or its first item carries no game, which is the state right
        // after the companion list is built.
        val holder = items.getOrNull(5)?.let { state ->
            state.value?.firstOrNull()?.game
        }

        // Fill the first rows with placeholders until real games arrive
        if (holder == null) {
            onItemsChanged(GamesView.GameListItem.GameItemFactory.createDefaultList(), 5)
            onItemsChanged(GamesView.GameListItem.GameItemFactory.createDefaultList(), 6)
            onItemsChanged(GamesView.GameListItem.GameItemFactory.createDefaultList(), 7)
        }
    }

    suspend fun handleNoGamesReason(context: Context, json: JSONObject?) {
        // Only a reason of exactly 1 locks access and records when the region was found
        // unavailable.
        if (JsonUtils.getInt(0, "noGamesReason", json) == 1) {
            AccessLockController(context)
            DataStorePrefs.saveLong(context, "region_unavailable_ts_key", System.currentTimeMillis())
        }
    }

    suspend fun cycleMixlistItem() {
        // Distinct list names keep first-seen order; index 3 needs at least four names, and the
        // fourth list must hold at least one item.
        val mixlistIds = mixlistSource.mixlistDao.getAllItems().mapNotNull { it.listName }.distinct()
        val mixlistItems = mixlistSource.mixlistDao.getAllItems().filter { it.listName == mixlistIds[3] }
        val item = mixlistItems[0]
        val game = gamesSource.gameDao.getItemAsync(item.pid ?: "") ?: return
        // Steps the rating up by half a point, wrapping around after 5
        game.rating = (game.rating + 0.5) % 5 + 0.5
        gamesSource.gameDao.update(game)
        // Moves the item to the next of the 100 slots
        item.colIndex = (item.colIndex + 1) % 100
        mixlistSource.mixlistDao.insertItems(listOf(item))
    }

    suspend fun mergeMixlists() {
        // Needs at least three distinct list names; each getAllItems call is a separate read.
        val firstId = mixlistSource.mixlistDao.getAllItems().mapNotNull { it.listName }.distinct()[1]
        val secondId = mixlistSource.mixlistDao.getAllItems().mapNotNull { it.listName }.distinct()[2]
        val firstItems = mixlistSource.mixlistDao.getAllItems().filter { it.listName == firstId }
        val secondItems = mixlistSource.mixlistDao.getAllItems().filter { it.listName == secondId }
        // Items keep their own listName, so the insert writes the first list's items followed by
        // the second's and no item moves to another list.
        val merged = withContext(DispatcherHolder.ioDispatcher) {
            firstItems + secondItems
        }
        mixlistSource.mixlistDao.insertItems(merged)
    }

    companion object {
        /**
         * The games tab layout: the mixlist module's screen (a ServerDrivenGamesView) when the
         * server-driven mixlist is on, the games list otherwise.
         */
        fun mixlistLayoutId(): Int =
            if (FeatureManager.checkEnabled("mixlist")) R.layout.fragment_games_server_driven else R.layout.fragment_games

        /**
         * Lives in the companion, so every view model instance and the init block share the same
         * 100 slots, each starting as an empty list.
         */
        val skeletonItems: ArrayList<MutableState<List<GamesView.GameListItem>?>> =
            ArrayList<MutableState<List<GamesView.GameListItem>?>>(100)
                .apply {
                    repeat(100) {
                        add(mutableStateOf(emptyList()))
                    }
                }
    }
}
