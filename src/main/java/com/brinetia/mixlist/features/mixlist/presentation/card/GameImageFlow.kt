package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the best available image for a wide card:
// 1. game.wideImageUrl if set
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
            !game.wideImageUrl.isNullOrEmpty() -> {
                emit(game.wideImageUrl)
            }

            !game.landscapeImageUrl.isNullOrEmpty() -> {
                emit(game.landscapeImageUrl)
            }

            else -> {
                // Reached only when both preferred URLs are null or empty; the repository picks an
                // image for the aspect ratio.
                emit(viewModel.repository.load(game.images, aspectRatio))
            }
        }
    }
