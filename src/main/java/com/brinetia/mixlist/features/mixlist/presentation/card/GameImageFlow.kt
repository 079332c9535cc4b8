package com.brinetia.mixlist.features.mixlist.presentation.card

import com.brinetia.mixlist.data.local.entity.data.Game
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the best available image for a wide card:
// 1. game.pinImageWideUrl if set
// 2. game.landscapeImageUrl if set
// 3. An image picked from the game's images for the given aspect ratio
internal fun gameImageFlow(
    game: Game,
    viewModel: MixlistCardViewModel,
    aspectRatio: Float,
): Flow<String> =
    flow {
        // Only the first matching branch emits, so the flow always emits exactly one value.
        when {
            !game.pinImageWideUrl.isNullOrEmpty() -> {
                emit(game.pinImageWideUrl)
            }

            !game.landscapeImageUrl.isNullOrEmpty() -> {
                emit(game.landscapeImageUrl)
            }

            else -> {
                // Reached only when both preferred URLs are null or empty; the repository picks an
                // image for the aspect ratio.
                emit(viewModel.repository.findClosestImage(game.otherImageUrlList, aspectRatio))
            }
        }
    }
