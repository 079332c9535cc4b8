/*
 * Builds the mixlist screen in Compose from view-model state. MixlistScreen collects the load,
 * dialog and pull-refresh flows, then picks a loading, error or success view. The success path
 * hands one shared LazyListState from the view model to two consumers: impression tracking in
 * renderMixlistItems and the sectioned LazyColumn in renderLazyList. Per-item row scroll states
 * are also created in the view model's map before the list reads them. showStatusMessage draws all
 * three status screens as a centred Lottie animation with a message and an optional retry button.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brinetia.brinetia.R
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem
import com.brinetia.mixlist.libraries.analytics.trackScreenEvents
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.lifecycle.launchOnLifecycleEvent
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.text.StyledText
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.LoadState
import unnamed.MixlistLayoutType
import unnamed.MixlistState
import unnamed.appColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MixlistScreen(
    viewModel: MixlistViewModel = koinViewModel(scope = mixlistKoinScope())
) {
    // Sends one analytics event name when the screen resumes and the other when it pauses.
    trackScreenEvents("MIXLIST_RESUME", "MIXLIST_PAUSE")

    // Restarts the refresh on every resume, not just the first one, so returning to the screen
    // reloads it.
    launchOnLifecycleEvent(
        event = Lifecycle.Event.ON_RESUME,
        callback = { viewModel.restartRefresh() }
    )

    // The flow object is the remember key, so the collection restarts only when the view model or
    // its flow instance changes.
    val loadState by remember(viewModel, viewModel.loadState) { viewModel.loadState }.collectAsState()
    val dialogState by remember(viewModel, viewModel.dialogState) { viewModel.dialogState }.collectAsState()
    // This flow is collected with an initial value of false, so pull-to-refresh stays disabled
    // until the first value arrives.
    val pullRefreshEnabled by remember(viewModel) { viewModel.pullRefreshEnabled }.collectAsState(initial = false)

    showErrorDialog(dialogState, onRetry = { viewModel.dismissDialog() })

    // refreshing is fixed at false, so the indicator only follows the drag gesture and never holds
    // a spinner while the refresh runs.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = { viewModel.refresh() })

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
            .pullRefresh(pullRefreshState, pullRefreshEnabled)
    ) {
        // Any load state other than Loading, Success or Error draws no content, but the refresh
        // indicator is still drawn.
        when (loadState) {
            is LoadState.Loading -> showLoadingState()
            is LoadState.Success<*> -> renderMixlistState(
                state = (loadState as LoadState.Success<MixlistState>).data,
                viewModel = viewModel
            )
            is LoadState.Error -> showErrorState(onRetry = { viewModel.restartRefresh() })
            else -> {}
        }

        // It is declared after the content, so it draws on top of the list at the top centre.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun renderMixlistState(
    state: MixlistState,
    viewModel: MixlistViewModel,
    impressionTracker: ImpressionTracker = koinInject(scope = mixlistKoinScope()),
    source: ImpressionReporter = koinInject(scope = mixlistKoinScope())
) {
    // When this value is true the list is replaced by the success animation; otherwise the list is
    // drawn.
    val isLoading by remember { viewModel.isLoadingState }

    // Each item id gets a LazyListState in the view model's map once and keeps it afterwards.
    // Because the map outlives recomposition, each row keeps its scroll position; ids that are
    // already present are not replaced.
    state.items.forEach { item ->
        if (!viewModel.scrollStates.containsKey(item.id)) {
            viewModel.scrollStates[item.id] = LazyListState()
        }
    }

    if (isLoading) {
        showStatusMessage(
            messageRes = R.string.mixlist_success,
            lottieRes = R.raw.mixlist_load_success
        )
    } else {
        // This and renderLazyList share viewModel.listState, so the tracker sees the scroll
        // positions of the list that is actually shown.
        renderMixlistItems(
            lazyState = viewModel.listState,
            items = state.items,
            pinnedItems = state.boostedItems,
            impressionTracker = impressionTracker,
            source = source,
            allowedIds = state.allowedIds
        )

        renderLazyList(
            state = state,
            pinnedItems = state.items,
            boostedItems = state.boostedItems,
            keepPlayingItems = state.keepPlayingItems,
            navigationItems = state.navigationItems,
            lazyState = viewModel.listState,
            scrollStates = viewModel.scrollStates,
            allowedIds = state.allowedIds,
            onItemClick = { viewModel.onItemClick() }
        )
    }
}

@Composable
fun showLoadingState() {
    showStatusMessage(
        messageRes = R.string.mixlist_loading,
        lottieRes = R.raw.mixlist_load_loading,
        iterations = Int.MAX_VALUE
    )
}

@Composable
fun showErrorState(
    onRetry: () -> Unit
) {
    showStatusMessage(
        messageRes = R.string.mixlist_error,
        lottieRes = R.raw.mixlist_load_error,
        onRetry = onRetry
    )
}

@Composable
fun renderMixlistItems(
    lazyState: LazyListState,
    items: ImmutableList<MixlistItem>,
    pinnedItems: ImmutableList<MixlistItem>,
    impressionTracker: ImpressionTracker,
    source: ImpressionReporter,
    allowedIds: String
) {
    // Index sets are positions in items. For example, types [Pinned, Game, Other, Game] give
    // pinned {0}, game {1, 3} and trackable {0, 1, 3}.
    val pinnedIndexMap = items.indices
        .filter { items[it].resolveType() == MixlistLayoutType.Pinned }
        .toSet()

    val gameIndexMap = items.indices
        .filter { items[it].resolveType() == MixlistLayoutType.Game }
        .toSet()

    val trackableIndices = pinnedIndexMap + gameIndexMap

    impressionTracker.trackVisibility(lazyState)

    // On each callback, the reporter gets the visible indexes together with the precomputed sets,
    // the items and the allowed ids.
    impressionTracker.TrackImpressions(lazyState = lazyState) { visibleIndexes ->
        source.report(
            visibleIndexes = visibleIndexes,
            trackableIndices = trackableIndices,
            pinnedIndexMap = pinnedIndexMap,
            allItems = items,
            pinnedItems = pinnedItems,
            allowedIds = allowedIds
        )
    }
}

@Composable
fun renderLazyList(
    state: MixlistState,
    pinnedItems: ImmutableList<MixlistItem>,
    boostedItems: ImmutableList<MixlistItem>,
    keepPlayingItems: ImmutableList<MixlistItem>,
    navigationItems: ImmutableList<MixlistItem>,
    lazyState: LazyListState,
    scrollStates: Map<String, LazyListState>,
    onItemClick: () -> Unit,
    allowedIds: String
) {
    // The four sections appear in a fixed order: the main items without a header, boosted, keep
    // playing, then navigation items. The list keeps 16dp of empty space at the bottom.
    LazyColumn(
        state = lazyState,
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // The pinnedItems argument is filled from state.items by the caller, so this first section
        // shows the full item list.
        renderSection(state = state, items = pinnedItems, scrollStates = scrollStates, allowedIds = allowedIds, onItemClick = onItemClick)
        renderSection(
            state = state,
            title = R.string.boosted_games_header,
            items = boostedItems,
            icon = R.drawable.ic_bolt_24px,
            scrollStates = scrollStates,
            allowedIds = allowedIds,
            onItemClick = onItemClick
        )
        renderSection(
            state = state,
            title = R.string.keep_playing_header,
            items = keepPlayingItems,
            icon = R.drawable.ic_hourglass_24px,
            scrollStates = scrollStates,
            allowedIds = allowedIds,
            onItemClick = onItemClick
        )
        // The navigation section is passed a null title and no icon.
        renderSection(
            state = state,
            title = null,
            items = navigationItems,
            scrollStates = scrollStates,
            allowedIds = allowedIds,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun showStatusMessage(
    messageRes: Int,
    lottieRes: Int,
    iterations: Int = 1,
    onRetry: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Only the loading screen loops the animation, by passing Int.MAX_VALUE iterations; the
        // default of 1 plays it once.
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes)).value,
            modifier = Modifier.size(240.dp),
            iterations = iterations
        )

        // Shifts the message below the centered animation
        StyledText(
            text = stringResource(messageRes),
            modifier = Modifier.graphicsLayer { translationY = 120.dp.toPx() }
        )

        if (onRetry != null) {
            // Inside the centred Box, the 300dp top padding plus the 48dp height make a 348dp
            // element. Its top sits 174dp above the centre, so the button itself spans about 126dp
            // to 174dp below the centre.
            ButtonWithText(
                onClick = { onRetry() },
                modifier = Modifier.padding(top = 300.dp).height(48.dp),
                isSecondary = true
            ) {
                StyledText(text = stringResource(R.string.mixlist_retry))
            }
        }
    }
}

@Composable
fun MixlistPreview() {
    ThemeSurface(false) {
        // Uses the default Koin view-model lookup, so the preview needs the mixlist Koin scope to
        // be available.
        MixlistScreen()
    }
}
