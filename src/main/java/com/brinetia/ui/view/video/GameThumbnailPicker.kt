/*
 * Chooses the game image whose aspect ratio is closest to the screen ratio and publishes a
 * crossfading Coil request for it. The loads run concurrently as async children of the receiver
 * scope, and all of them are awaited before choosing.
 */
package com.brinetia.ui.view.video

import android.content.Context
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.image.ImageAspectRatioLoader
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun CoroutineScope.GameThumbnailPicker(
    game: Game,
    context: Context,
    screenRatio: MutableStateFlow<Double>,
    thumbnailFlow: MutableStateFlow<ImageRequest?>
) {
    // When detailsHigh has entries, nothing is loaded and thumbnailFlow keeps its current value.
    if (game.detailsHigh.isNotEmpty()) return
    val imageLoader = ImageAspectRatioLoader(context)
    val pending = game.imgList.map { url ->
        async {
            imageLoader.loadAspectRatio(url)
        }
    }
    // The target ratio is read once, before the loads are awaited.
    val targetRatio = screenRatio.value
    // With a target of 1.78 and ratios 1.33 and 1.6, the differences are 0.45 and 0.18, so 1.6
    // wins. An empty imgList gives null data.
    val closestRatio = pending.awaitAll()
        .minByOrNull { abs(it.ratio - targetRatio) }
    val imageBuilder = ImageRequest.Builder(context)
        .data(closestRatio?.url)
        .transitionFactory(CrossfadeTransition.Factory(100))
    thumbnailFlow.value = imageBuilder.build()
}
