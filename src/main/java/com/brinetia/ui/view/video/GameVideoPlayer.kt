/*
 * Shows a game's video through VideoPlayer, passing the game's detailsHigh image as the
 * defaultImage painter. By default initiallyPlaying is true only when isInstall() returns false.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.brinetia.common.model.models.game.Game

@Composable
fun GameVideoPlayer(
    game: Game,
    modifier: Modifier = Modifier,
    playable: Boolean = !game.isInstall(),
    onPlayToggle: (Boolean) -> Unit = {},
    onFullscreenToggle: (Boolean) -> Unit = {}
) {
    val thumbnail: ImagePainter = rememberImagePainter(
        data = game.detailsHigh?.ifEmpty { null },
        imageLoader = LocalImageLoader.current
    )

    VideoPlayer(
        url = game.videoURL,
        modifier = modifier,
        defaultImage = thumbnail,
        initiallyPlaying = playable,
        onPlayToggle = onPlayToggle,
        onFullscreenToggle = onFullscreenToggle
    )
}
