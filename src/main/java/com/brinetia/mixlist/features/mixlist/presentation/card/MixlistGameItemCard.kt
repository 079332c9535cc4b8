/*
 * Places GameItemCard inside a Box padded 24dp at the start and end and 16dp at the top, with the
 * card type fixed to GameCardType.Game and null and 0 passed for two positional arguments.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.CardItem
import unnamed.GameCardType

@Composable
fun MixlistGameItemCard(
    gameItem: CardItem,
    index: Int,
    mixlistId: Long,
    analyticsId: String?,
    artifactGuid: String,
) {
    Box(
        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp)
    ) {
        GameItemCard(
            gameItem,
            GameCardType.Game,
            index,
            null,
            0,
            mixlistId,
            artifactGuid,
            analyticsId
        )
    }
}
