package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.flow
import unnamed.Analytics
import unnamed.DispatcherHolder
import unnamed.GameEntry
import com.brinetia.mixlist.features.mixlist.presentation.image.ImageLoader
import unnamed.MixlistNavigator

class MixlistCardViewModel(
    val repository: ImageLoader,
    val analytics: Analytics,
    val dispatcher: DispatcherHolder,
    val navigator: MixlistNavigator,
) : ViewModel() {
    /**
     * The flow is built from the view model alone, so this state covers every card.
     */
    val uiState = flow<Boolean> {
        CardVisibilityFlow(this@MixlistCardViewModel)
    }

    /**
     * A tap on a game card: logged (boosted and keep-playing cards under their own names), then the
     * game's details open, as elsewhere in the app.
     */
    fun onClick(
        gameItem: GameEntry,
        parentType: ParentType,
        pageNumber: Int,
        position: Int,
        pageType: String?,
        analyticsId: String?,
        artifactGuid: String,
    ) {
        val action = when (parentType) {
            ParentType.Boosted -> "BOOSTED_CARD_CLICK"
            ParentType.KeepPlaying -> "KEEP_PLAYING_CARD_CLICK"
            else -> "GAME_CARD_CLICK"
        }
        analytics.track(
            action,
            mapOf(
                "mixId" to gameItem.game.offerId, "mixCardType" to parentType.type, "compositePosition" to pageNumber,
                "cardRankInList" to position, "sourceSection" to pageType, "analyticsId" to analyticsId,
                "artifactGuid" to artifactGuid
            )
        )
        navigator.openGame(gameItem)
    }
}
