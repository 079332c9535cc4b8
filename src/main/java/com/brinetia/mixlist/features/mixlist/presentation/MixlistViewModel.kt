/*
 * Holds the mix list screen's state: the load state fed from the layout source, the open dialog,
 * and a scroll position per scrollable row. restartRefresh, which init hands to the signal bus,
 * cancels both jobs and starts a forced collection. Each state passes through handleMixlistState,
 * which updates the loader, may start a non-forced collection on Loading and, on Success, resets
 * the scroll states of rows whose ids changed. refreshJob and collectJob are the shared handles
 * that restartRefresh and onCleared cancel.
 */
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
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.brinetia.mixlist.data.local.entity.data.Dialog
import unnamed.Analytics
import unnamed.ConfigProvider
import unnamed.LayoutMapper
import unnamed.LoadState
import unnamed.MetadataRepository
import unnamed.MixlistDialogState
import unnamed.MixlistLayoutSource
import unnamed.MixlistLayoutType
import unnamed.MixlistLoader
import unnamed.MixlistModal
import unnamed.MixlistNavigator
import unnamed.MixlistState
import unnamed.RefreshState
import kotlin.time.Duration.Companion.seconds

class MixlistViewModel(
    val mixlistRepository: MixlistLayoutSource,
    private val sessionStore: MetadataRepository,
    val analyticsLogger: Analytics,
    val configProvider: ConfigProvider,
    private val layoutMapper: LayoutMapper,
    val mixlistLoader: MixlistLoader,
    private val coroutineLauncher: SignalBus,
    val navigator: MixlistNavigator
) : ViewModel() {

    companion object {
        val retryDelay = 20.seconds

        // Layout types whose rows keep their own scroll position
        val scrollableTypes = MixlistLayoutType.values().filter { it.scrollable }
    }

    /**
     * Handles of the forced collection started by restartRefresh and of the non-forced one started
     * on Loading.
     */
    var refreshJob: Job? = null
    var collectJob: Job? = null

    val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Loading)
    val loadState: StateFlow<LoadState> = loadStateFlow

    val refreshStateFlow = MutableStateFlow<RefreshState>(RefreshState.Idle)
    val refreshState: StateFlow<RefreshState> = refreshStateFlow

    /**
     * Cold view of loadState: each collector first gets the current value, then every later
     * change.
     */
    val mixlistFlow: Flow<LoadState> = flow {
        emitAll(loadState)
    }

    private val dialogStateFlow = MutableStateFlow<MixlistDialogState>(MixlistDialogState.Hidden)
    val dialogState: StateFlow<MixlistDialogState> = dialogStateFlow.asStateFlow()

    /** Whether a pull refreshes the list (ConfigProvider), read once per collector. */
    val pullRefreshEnabled: Flow<Boolean> = flow { MixlistFlowCollector(this@MixlistViewModel)(this) }

    val listState = LazyListState()
    /**
     * Scroll states of rows by item id; an entry is replaced by a fresh one when that scrollable
     * row's ids change.
     */
    val scrollStates = mutableMapOf<String, LazyListState>()

    /**
     * Hash of each scrollable row's ids from the last Success; empty before the first one.
     */
    private var lastItemHashes: Map<String, Int> = emptyMap()
    /**
     * Compose state set true when a collection starts or Loading arrives and false when the source
     * fails.
     */
    var isLoadingState: MutableState<Boolean> = mutableStateOf(true)

    init {
        // restartRefresh is handed to coroutineLauncher together with viewModelScope;
        // removeDataElement emits on that same launcher.
        SignalBus.runAfterDelay(coroutineLauncher, viewModelScope) { restartRefresh() }
    }

    /** A pull to refresh: the list is downloaded again while the one shown stays (MixlistRefreshAction). */
    fun refresh() = MixlistRefreshAction(this)()

    /** Shows the stored dialog of that id (a live-ops event's explanation); an unknown id shows none. */
    fun showDialog(dialog: Dialog?) {
        // A null dialog leaves the current dialog state untouched.
        dialog ?: return
        dialogStateFlow.value = MixlistDialogState.Visible(
            MixlistModal(dialog.title, dialog.titleIconUrl, dialog.imageUrl, dialog.body, dialog.negativeText, dialog.positiveText)
        )
    }

    /** An element of the list ran out (a boost's time is up): the list reloads without it. */
    fun removeDataElement() = coroutineLauncher.emit(viewModelScope)

    fun dismissDialog() {
        dialogStateFlow.value = MixlistDialogState.Hidden
    }

    /** A tap on a card of the list (the card opens its game or campaign itself). */
    fun onItemClick() {
        analyticsLogger.track("MIXLIST_ITEM_CLICK")
    }

    override fun onCleared() {
        refreshJob?.cancel()
        collectJob?.cancel()
    }

    fun restartRefresh() {
        // Both collections are cancelled before the new one starts, so earlier collections stop
        // writing into loadStateFlow.
        collectJob?.cancel()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // The current value seeds the new StateFlow, so the screen keeps what it shows until
            // the forced reload emits.
            mixlistState(loadStateFlow.value, true).collect { loadStateFlow.value = it }
        }
    }

    /**
     * The StateFlow starts at initialState and its upstream runs only while collected; with
     * WhileSubscribed's defaults it stops once the last collector leaves, so cancelling a job ends
     * its upstream.
     */
    fun mixlistState(initialState: LoadState, forceRefresh: Boolean): StateFlow<LoadState> =
        mixlistRepository.observe(forceRefresh)
            .map<MixlistLayoutSource.Stored, LoadState> { layout -> LoadState.Success(layoutMapper.map(layout)) }
            .onStart { isLoadingState.value = true }
            .catch {
                isLoadingState.value = false
                // The handler gets this flow's collector and the error, so any state it emits
                // still reaches onEach like a normal one.
                MixlistErrorHandler(this@MixlistViewModel)(this, it)
            }
            .onEach { state -> handleMixlistState(state) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                initialState
            )

    // True while the load state has at least one collector
    suspend fun hasActiveGames(): Boolean = loadStateFlow.subscriptionCount.first() > 0

    suspend fun handleMixlistState(state: LoadState) {
        mixlistLoader.update(state)
        when (state) {
            LoadState.Loading -> {
                isLoadingState.value = true
                // The nested collection starts only while loadStateFlow has collectors, and
                // collectJob holds it so restartRefresh can cancel it.
                if (hasActiveGames()) {
                    collectJob = viewModelScope.launch {
                        mixlistState(LoadState.Loading, false).collect { loadStateFlow.value = it }
                    }
                }
            }
            is LoadState.Success<*> -> {
                // The Success payload must be a MixlistState; the cast throws otherwise.
                val items = (state.data as MixlistState).items
                val interactiveItems = items.filter { item ->
                    item.resolveType() in scrollableTypes
                }

                // contentHashCode hashes the ids element by element, so the same ids in the same
                // order give the same value.
                val currentHashes = interactiveItems.associate { it.id to it.itemIds.toTypedArray().contentHashCode() }

                // Skipped on the first Success, so the first rows keep their states; also skipped
                // after a Success with no scrollable row, since that stores an empty map.
                if (lastItemHashes.isNotEmpty()) {
                    items.forEach { item ->
                        val previousHash = lastItemHashes[item.id]
                        // Non-scrollable rows are absent from both maps and compare null to null;
                        // a scrollable row is reset when it is new or its hash changed, for
                        // example from 42 to 57.
                        if (previousHash != currentHashes[item.id]) {
                            scrollStates[item.id] = LazyListState()
                        }
                    }
                }

                lastItemHashes = currentHashes
                viewModelScope.launch {
                    // Launched rather than awaited, so this method returns before that work
                    // finishes.
                    MixlistDelayedResetLambda(this@MixlistViewModel)()
                }
            }
            else -> Unit
        }
    }
}
