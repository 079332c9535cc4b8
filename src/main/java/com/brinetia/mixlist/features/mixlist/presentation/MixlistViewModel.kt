package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.mixlist.libraries.coroutines.SignalBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.ConfigProvider
import unnamed.LayoutMapper
import unnamed.MixlistLayoutType
import unnamed.MixlistLoader
import unnamed.MixlistRepository
import unnamed.MixlistState
import unnamed.RefreshState
import unnamed.SessionStore
import kotlin.time.Duration.Companion.seconds

class MixlistViewModel(
    private val mixlistRepository: MixlistRepository,
    private val sessionStore: SessionStore,
    private val analyticsLogger: AnalyticsLogger,
    private val configProvider: ConfigProvider,
    private val layoutMapper: LayoutMapper,
    private val mixlistLoader: MixlistLoader,
    private val coroutineLauncher: SignalBus
) : ViewModel() {

    companion object {
        val retryDelay = 20.seconds

        // Layout types whose rows keep their own scroll position
        val scrollableTypes = MixlistLayoutType.values().filter { it.scrollable }
    }

    private var refreshJob: Job? = null
    private var collectJob: Job? = null

    val loadStateFlow = MutableStateFlow<MixlistState>(MixlistState.Loading)
    val loadState: StateFlow<MixlistState> = loadStateFlow

    val refreshStateFlow = MutableStateFlow<RefreshState>(RefreshState.Idle)
    val refreshState: StateFlow<RefreshState> = refreshStateFlow

    /**
     * Replays the current load state and then every later change to each new collector.
     */
    val mixlistFlow: Flow<MixlistState> = flow {
        emitAll(loadState)
    }

    val listState = LazyListState()
    /**
     * Per-item scroll positions, keyed by item id, kept across reloads unless the item's ids
     * change.
     */
    val scrollStates = mutableMapOf<String, LazyListState>()

    private var lastItemHashes: Map<String, Int> = emptyMap()
    var isLoadingState: MutableState<Boolean> = mutableStateOf(true)

    init {
        // Each signal cancels the running loads and starts a forced refresh.
        coroutineLauncher.subscribe(viewModelScope) { restartRefresh() }
    }

    override fun onCleared() {
        refreshJob?.cancel()
        collectJob?.cancel()
    }

    /**
     * Both jobs are cancelled first so that only one flow writes to loadStateFlow at a time.
     */
    fun restartRefresh() {
        collectJob?.cancel()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // The current state is the starting value, so the screen keeps showing it while the
            // refresh runs.
            mixlistState(loadStateFlow.value, true).collect { loadStateFlow.value = it }
        }
    }

    fun mixlistState(initialState: MixlistState, forceRefresh: Boolean): StateFlow<MixlistState> =
        mixlistRepository.observe(forceRefresh)
            .map { layout -> MixlistState.Loaded(layout) }
            .onStart { isLoadingState.value = true }
            .catch { isLoadingState.value = false }
            .onEach { state -> handleMixlistState(state) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5.seconds),
                initialState
            )

    // True while the load state has at least one collector
    suspend fun hasActiveGames(): Boolean = loadStateFlow.subscriptionCount.first() > 0

    private suspend fun handleMixlistState(state: MixlistState) {
        mixlistLoader.update(state)
        when (state) {
            MixlistState.Loading -> {
                isLoadingState.value = true
                // A follow-up, non-forced load starts only while something collects the load
                // state.
                if (hasActiveGames()) {
                    collectJob = viewModelScope.launch {
                        mixlistState(MixlistState.Loading, false).collect { loadStateFlow.value = it }
                    }
                }
            }
            is MixlistState.Loaded -> {
                val items = state.layout.items
                val interactiveItems = items.filter { item ->
                    item.resolveType() in scrollableTypes
                }

                // Hashes cover only scrollable items and depend on the order of their ids.
                val currentHashes = interactiveItems.associate { it.id to it.itemIds.toTypedArray().contentHashCode() }

                // Skipped on the first load, so existing scroll states stay until there is
                // something to compare.
                if (lastItemHashes.isNotEmpty()) {
                    items.forEach { item ->
                        val previousHash = lastItemHashes[item.id]
                        // Items that are not scrollable have no current hash; if they had a
                        // previous one, their scroll state is reset too.
                        if (previousHash != currentHashes[item.id]) {
                            scrollStates[item.id] = LazyListState()
                        }
                    }
                }

                // Replaced on every load, so the next load compares only with this one.
                lastItemHashes = currentHashes
                viewModelScope.launch {
                    isLoadingState.value = false
                }
            }
            else -> Unit
        }
    }
}
