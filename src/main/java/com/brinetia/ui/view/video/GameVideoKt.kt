/*
 * Shows a game's trailer by passing its video URL, playback flags and callbacks to VideoPlayer,
 * with a cover image built from the game's high-detail picture. The cover request and a measured
 * width live in remembered state. Both are reset whenever a different game is passed in, so one
 * composable slot can be reused across games.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brinetia.common.model.models.game.Game
import unnamed.MediaType2

@Composable
fun showGameVideo(
    game: Game,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = !game.isInstall,
    mute: Boolean = true,
    renderControls: Boolean = true,
    mediaTypes: List<MediaType2> = listOf(MediaType2.VIDEO, MediaType2.AUDIO),
    onFullScreenClicked: (Boolean) -> Unit = {},
    onMuteChanged: (Boolean) -> Unit = {},
    interaction: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    var measuredWidth by remember { mutableStateOf(0.0) }
    // When detailsHigh is empty, the request gets null data and no picture is loaded for it;
    // otherwise the 100 ms crossfade applies.
    var coverImage by remember {
        mutableStateOf(
            ImageRequest.Builder(context)
                .data(game.detailsHigh.takeIf { it.isNotEmpty() })
                .crossfade(100)
                .build()
        )
    }

    // Runs on first composition and again on each game change. Clearing the width re-enables the
    // size listener below, and a fresh request swaps the cover to the new game's picture.
    LaunchedEffect(key1 = game) {
        measuredWidth = 0.0
        coverImage = ImageRequest.Builder(context)
            .data(game.detailsHigh.takeIf { it.isNotEmpty() })
            .crossfade(100)
            .build()
    }
    VideoPlayer(
        url = game.videoURL,
        // Measure the size only until a value has been recorded
        modifier = modifier.then(
            if (measuredWidth == 0.0) {
                Modifier.onSizeChanged { measuredWidth = it.width.toDouble() }
            } else {
                Modifier
            }
        ),
        coverImage = rememberAsyncImagePainter(coverImage),
        autoPlay = autoPlay,
        mute = mute,
        renderControls = renderControls,
        mediaTypes = mediaTypes,
        onFullScreenClicked = onFullScreenClicked,
        onMuteChanged = onMuteChanged,
        interaction = interaction,
    )
}
