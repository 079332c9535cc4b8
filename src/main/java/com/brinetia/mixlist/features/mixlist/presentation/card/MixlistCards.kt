/*
 * Builds the mix list game cards and their gem boost version. GemBoostPinnedCard puts a gradient
 * border on BaseGameCard and supplies GemBoostCard as its content. GemBoostCard places
 * PlayCardContent above a banner for the game's first gem boost. PlayCardContent draws the
 * background and the header and title column. For playable games it also shows a play button that
 * sends the game, position, card count and category name to CardViewModel. A gem claim from the
 * banner goes back to the caller through onEventEnd.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.mixlist.features.mixlist.presentation.drawable.CardBackground
import com.brinetia.mixlist.features.mixlist.presentation.game.GameHeader
import com.brinetia.mixlist.features.mixlist.presentation.game.GameTitle
import com.brinetia.mixlist.features.mixlist.presentation.game.GemBoostBanner
import com.brinetia.mixlist.mixlistKoinScope

import org.koin.androidx.compose.koinViewModel

import unnamed.BoostType
import unnamed.CardSource
import unnamed.GameBoost
import unnamed.MixlistCardItem
import unnamed.MixlistGameItem
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Alignment
// Border width of the gem boost card and bottom padding of its content.
val cardPadding = 3.dp

/**
 * These two colors are the endpoints of the gem boost border gradient. The brush lists the end
 * color first.
 */
val gemBoostStartColor = Color(0xFF8E49FF)
val gemBoostEndColor = Color(0xFFC250FF)

@Composable
internal fun PlayCardContent(
    state: MixlistCardItem,
    categoryPosition: Int,
    categoryName: String?,
    totalCards: Int,
    categoryHybridExemption: Boolean,
    viewModel: CardViewModel
) {
    Box(contentAlignment = Alignment.a.a) {
        // A Box draws its children in order, so the background comes first and the content row is
        // drawn over it.
        CardBackground(Modifier.align(Alignment.a.h))
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 8.dp)
                .align(Alignment.a.g)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.a_10,
            verticalAlignment = Alignment.a.c_4
        ) {
            Column(
                verticalArrangement = Arrangement.a_7,
                horizontalAlignment = Alignment.a.a_6
            ) {
                // Only playable games get the header, but every game shows a title.
                if (state.game.isPlayable) {
                    GameHeader(state.game, categoryHybridExemption, viewModel, Dp(2f))
                }
                GameTitle(state.game, state.details, Modifier.padding(end = 12.dp))
            }
            // The weighted spacer takes the free width, which pushes the play icon to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            if (state.game.isPlayable) {
                // The icon is clipped to a circle before clickable, so the press indication stays
                // inside the circle.
                Image(
                    painter = painterResource(R.drawable.mixlist_icon_play),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable {
                            // The category position, total card count and name go to the view
                            // model together with the game.
                            viewModel.onPlayClicked(state.game, categoryPosition, totalCards, categoryName)
                        }
                )
            }
        }
    }
}

@Composable
internal fun GemBoostPinnedCard(
    gameItem: MixlistGameItem,
    categoryPosition: Int,
    categoryName: String?,
    categoryColor: String?,
    totalCards: Int,
    eventLength: Long,
    artifactGuid: String,
    onEventEnd: (GameBoost) -> Unit,
    viewModel: CardViewModel = koinViewModel(scope = mixlistKoinScope())
) {
    // RoundedCornerShape with an Int argument is a percent of size, here 10 percent. The same
    // shape goes to the border and to BaseGameCard, so the border follows the card's outline.
    val shape = RoundedCornerShape(10)
    // The border is cardPadding wide and is drawn with the gradient from gemBoostEndColor to
    // gemBoostStartColor.
    BaseGameCard(
        gameItem,
        CardSource.GemBoosted,
        categoryPosition,
        categoryName,
        totalCards,
        eventLength,
        artifactGuid,
        categoryColor,
        Modifier.border(
            cardPadding,
            Brush.a.a(listOf(gemBoostEndColor, gemBoostStartColor)),
            shape
        ),
        shape
    ) {
        // gameItem must be a MixlistCardItem, or the cast throws. Hybrid exemption is always false
        // here.
        GemBoostCard(
            gemBoostCard = gameItem as MixlistCardItem,
            categoryPosition = categoryPosition,
            categoryName = categoryName,
            totalCards = totalCards,
            categoryHybridExemption = false,
            viewModel = viewModel,
            onClaimGem = onEventEnd
        )
    }
}

@Composable
internal fun BoxScope.GemBoostCard(
    gemBoostCard: MixlistCardItem,
    categoryPosition: Int,
    categoryName: String?,
    totalCards: Int,
    categoryHybridExemption: Boolean,
    viewModel: CardViewModel,
    onClaimGem: (GameBoost) -> Unit
) {
    // The bottom padding matches the border width, so the content does not sit on the border.
    Column(
        modifier = Modifier
            .align(Alignment.a.g)
            .padding(bottom = cardPadding),
        verticalArrangement = Arrangement.a_6,
        horizontalAlignment = Alignment.a.a_6
    ) {
        PlayCardContent(
            gemBoostCard,
            categoryPosition,
            categoryName,
            totalCards,
            categoryHybridExemption,
            viewModel
        )
        // Only the first boost of type GemBoost is used. If there is none, no banner is shown.
        val gemBoost = gemBoostCard.boosts.firstOrNull { it.type == BoostType.GemBoost }
        if (gemBoost != null) {
            // The claim callback is remembered per handler and boost, so the banner gets the same
            // lambda on each recomposition.
            GemBoostBanner(
                gemBoost.title,
                gemBoost.description,
                gemBoost,
                gemBoost.imageUrl,
                gemBoost.buttonText,
                remember(onClaimGem, gemBoost) { { onClaimGem(gemBoost) } }
            )
        }
    }
}
