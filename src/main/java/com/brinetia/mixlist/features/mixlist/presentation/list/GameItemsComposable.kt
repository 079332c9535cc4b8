/*
 * Draws one lazy-list row as a GemBoostPinnedCard for the game item at the row's position. The
 * list-wide values are captured when the object is built and are shared by every row.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import com.brinetia.mixlist.features.mixlist.presentation.card.GemBoostPinnedCard
import kotlinx.collections.immutable.ImmutableList
import unnamed.Badge
import unnamed.GameItem

internal class GameItemsComposable(private val gameItems: ImmutableList<GameItem>,
private val badge: Badge?,
private val index: Int,
private val sourceName: String?,
private val sourceId: Long,
private val artifactGuid: String,
private val clickHandler: MixlistViewModel) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, position: Int) {
        // index is the list's own index and position is the row, so the card gets both. The view
        // model reaches the card only through MixlistRefreshLambda.
        GemBoostPinnedCard(
            gameItems[position],
            index,
            badge?.text,
            sourceName,
            position,
            sourceId,
            artifactGuid,
            MixlistRefreshLambda(clickHandler)
        )
    }
}
