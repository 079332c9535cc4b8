package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem
import com.brinetia.mixlist.features.mixlist.presentation.card.CampaignCard
import com.brinetia.mixlist.features.mixlist.presentation.card.GameCard
import com.brinetia.mixlist.features.mixlist.presentation.card.MixlistCard
import com.brinetia.mixlist.features.mixlist.presentation.card.ParentType
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.LabelText
import com.brinetia.ui.view.text.StyledText
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import unnamed.GameEntry
import unnamed.IdItem
import unnamed.MixlistLayoutType
import unnamed.MixlistState

/**
 * Adds a section of the mixlist to the list: a header when it has a [title] (and [icon]), then
 * each layout item as its type draws it: a pinned or single game as one large card, a game row
 * (list, coming soon, boosted, keep playing) as cards side by side that keep their scroll position
 * in [scrollStates], a referral row as referral-campaign cards and games with a referral, a
 * navigation item as its tile. An item of an unknown type, or one that points at nothing stored,
 * draws nothing. [allowedIds] (the download's guid) goes with each card's click.
 */
fun LazyListScope.renderSection(
    state: MixlistState,
    title: Int? = null,
    items: ImmutableList<MixlistItem>,
    icon: Int? = null,
    scrollStates: Map<String, LazyListState>,
    allowedIds: String,
    onItemClick: () -> Unit
) {
    if (items.isEmpty()) return
    if (title != null) {
        item(key = "header-$title") { SectionHeader(title, icon) }
    }
    items(items, key = { it.id }) { item ->
        MixlistSectionItem(state, item, items.indexOf(item), scrollStates[item.id], allowedIds, onItemClick)
    }
}

@Composable
private fun SectionHeader(title: Int, icon: Int?) {
    Row(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 4.dp))
        }
        StyledText(stringResource(title))
    }
}

@Composable
private fun MixlistSectionItem(
    state: MixlistState,
    item: MixlistItem,
    index: Int,
    scrollState: LazyListState?,
    allowedIds: String,
    onItemClick: () -> Unit,
    viewModel: MixlistViewModel = koinViewModel(scope = mixlistKoinScope())
) {
    val type = item.resolveType() ?: return
    @Suppress("UNCHECKED_CAST")
    fun games(pairs: List<Any>) = pairs.map { (it as Pair<IdItem, GameEntry>).second }
    when (type) {
        MixlistLayoutType.Pinned, MixlistLayoutType.Game -> {
            val game = games(item.gameItems(state.games)).firstOrNull() ?: return
            GameCard(
                game, if (type == MixlistLayoutType.Pinned) ParentType.Pinned else ParentType.Game, index, item.tag, 0,
                item.fixedWidth().orDefault(DpSize(328.dp, 184.dp)), allowedIds, item.id,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }

        MixlistLayoutType.Navigation -> {
            val navigationId = item.itemIds.find { it.type == "navigationId" } ?: return
            val navigationItem = state.navigation.find { it.id == navigationId.id } ?: return
            MixlistCard(navigationItem, item.title, item.measuredWidth(), onClick = onItemClick)
        }

        MixlistLayoutType.Referral -> Column {
            RowTitle(item, state, viewModel)
            LazyRow(
                state = scrollState ?: rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(item.referralItems(state.games, state.referralCampaigns).map { (it as Pair<*, *>).second!! }) { entry ->
                    when (entry) {
                        is ReferralCampaign -> CampaignCard(entry, entry.endTimestamp)
                        is GameEntry -> GameCard(entry, ParentType.Referral, index, item.tag, 0, DpSize(160.dp, 120.dp), allowedIds, item.id)
                    }
                }
            }
        }

        else -> Column {
            val parent = when (type) {
                MixlistLayoutType.Boosted -> ParentType.Boosted
                MixlistLayoutType.KeepPlaying -> ParentType.KeepPlaying
                else -> ParentType.List
            }
            val size = item.fixedWidth().orDefault(DpSize(160.dp, 220.dp))
            RowTitle(item, state, viewModel)
            LazyRow(
                state = scrollState ?: rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                val entries = games(item.gameItems(state.games))
                items(entries.size) { position ->
                    GameCard(entries[position], parent, index, item.tag, position, size, allowedIds, item.id)
                }
            }
        }
    }
}

/**
 * A row's title and, when its list title explains it, the explanation, which opens the stored
 * dialog it names (a live-ops event's explanation).
 */
@Composable
private fun RowTitle(item: MixlistItem, state: MixlistState, viewModel: MixlistViewModel) {
    val title = item.title ?: return
    Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {
        StyledText(AnnotatedString(title.text ?: ""))
        val explanation = title.explanationText
        if (!explanation.isNullOrEmpty()) {
            LabelText(
                AnnotatedString(explanation),
                Modifier.clickable { viewModel.showDialog(state.dialogs.find { it.id == title.explanationDialogId }) }
            )
        }
    }
}

/** A measured size, or [default] where the server gave none. */
private fun DpSize.orDefault(default: DpSize) = if (width.value > 0 && height.value > 0) this else default
