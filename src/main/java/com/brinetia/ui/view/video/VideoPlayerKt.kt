/*
 * Plays a URL in an ExoPlayer shown through a StyledPlayerView with its built-in controls off,
 * overlaying a play button, a volume toggle and a fading cover image. One player is created per
 * composition and released when it leaves. Its listener mirrors playing, ready and ended states
 * into Compose state that drives the overlays. setPlaying is the shared path for starting and
 * pausing, used by taps, the autoPlay effect and lifecycle events.
 */
package com.brinetia.ui.view.video

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brinetia.brinetia.R
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.view.drawable.PlayButton
import unnamed.MediaType2
import unnamed.TimeUtils.secondsToMillis

@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    coverImage: Painter? = null,
    autoPlay: Boolean = false,
    mute: Boolean = true,
    loop: Boolean = false,
    renderControls: Boolean = true,
    mediaTypes: List<MediaType2> = listOf(MediaType2.VIDEO, MediaType2.AUDIO),
    onFullScreenClicked: (Boolean) -> Unit = {},
    onMuteChanged: (Boolean) -> Unit = {},
    interaction: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    // True only while the player reports STATE_READY, so it drops again on buffering, idle or end.
    var playerReady by remember { mutableStateOf(false) }
    // Starts true and turns false for good once the player first becomes ready or playback is
    // requested, which keeps the cover from returning on later buffering.
    var isFirstLoad by remember { mutableStateOf(true) }
    var isPlaying by remember { mutableStateOf(false) }
    // True only from a lifecycle pause until the next setPlaying(true), whatever triggers that
    // call.
    var pausedByLifecycle by remember { mutableStateOf(false) }
    var isEnded by remember { mutableStateOf(false) }

    // Built once; the mute and loop arguments are applied only here. The listener writes straight
    // into the state above and forwards each playing change to interaction.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            if (autoPlay) {
                playWhenReady = true
            }
            if (mute) {
                volume = 0F
            }
            if (loop) {
                repeatMode = Player.REPEAT_MODE_ONE
            }
            setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            prepare()
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                    interaction(playing)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    playerReady = playbackState == Player.STATE_READY
                    isEnded = playbackState == Player.STATE_ENDED
                    if (playerReady) {
                        isFirstLoad = false
                    }
                }
            })
        }
    }
    // Also runs on first composition, so the item is set and prepared again right after creation.
    // On a URL change it replaces the item and clears isEnded.
    LaunchedEffect(key1 = url) {
        isEnded = false
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        player.prepare()
    }

    // Sets isPlaying directly instead of waiting for the listener callback.
    val setPlaying: (Boolean) -> Unit = { play ->
        isPlaying = play
        if (play) {
            isFirstLoad = false
            pausedByLifecycle = false
            // Rewinding to 0 lets a finished video replay from the start.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            }
            player.play()
        } else {
            player.pause()
        }
    }

    // Remember whether the app going to the background paused the video, so it resumes afterwards
    ListenTo(Lifecycle.Event.ON_PAUSE) {
        if (isPlaying) {
            setPlaying(false)
            pausedByLifecycle = true
        }
    }
    // Resumes only what ON_PAUSE stopped; a video the user paused stays paused.
    ListenTo(Lifecycle.Event.ON_RESUME) {
        if (pausedByLifecycle) {
            setPlaying(true)
        }
    }
    // Runs with the initial value too, so autoPlay false issues an explicit pause.
    LaunchedEffect(key1 = autoPlay) {
        setPlaying(autoPlay)
    }

    // Shared by tapping the video and the play button. It flips the current state and reports the
    // new one to onFullScreenClicked.
    val onVideoClicked = {
        val play = !isPlaying
        setPlaying(play)
        onFullScreenClicked(play)
    }

    // Without an audio media type the volume follows the mute flag only
    if (mediaTypes.none { it == MediaType2.AUDIO }) {
        // This runs on every recomposition, so it overrides volume changes made elsewhere while no
        // audio type is listed.
        player.volume = if (mute) 0F else 1F
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The view is created once. Taps reach onVideoClicked only when renderControls is true.
        AndroidView(
            factory = {
                StyledPlayerView(context).apply {
                    this.player = player
                    useController = false
                }
            },
            modifier = Modifier.clickable(enabled = renderControls) { onVideoClicked() }
        )
        // Keyed on Unit, so the player is released only when VideoPlayer leaves composition, not
        // when arguments change.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }
        if (renderControls) {
            renderMediaLayer(
                mediaTypes = mediaTypes,
                isPlaying = isPlaying,
                mute = mute,
                player = player,
                onPlayClicked = onVideoClicked,
                onMuteChanged = onMuteChanged
            )
        }
        // Reads as (!isPlaying && isFirstLoad && !playerReady) || isEnded. Before the first ready
        // state all three hold and the cover shows. Once ready, isFirstLoad is false and it fades
        // out. At the end, isEnded brings it back.
        fadeInPainter(
            coverImage = coverImage,
            visible = !isPlaying && isFirstLoad && !playerReady || isEnded
        )
    }

}

/**
 * The play button needs VIDEO and a paused player; the volume button needs AUDIO and a playing
 * one, so at most one of them shows.
 */
@Composable
fun BoxScope.renderMediaLayer(
    mediaTypes: List<MediaType2>,
    isPlaying: Boolean,
    mute: Boolean,
    player: ExoPlayer,
    onPlayClicked: () -> Unit,
    onMuteChanged: (Boolean) -> Unit
) {
    if (mediaTypes.any { it == MediaType2.VIDEO } && !isPlaying) {
        PlayButton(
            modifier = Modifier.clickable { onPlayClicked() }
        )
    }

    if (mediaTypes.any { it == MediaType2.AUDIO } && isPlaying) {
        volumeButton(
            player = player,
            mute = mute,
            onMuteChanged = onMuteChanged
        )
    }
}


/**
 * The exit fades over secondsToMillis(1) milliseconds; a null painter keeps it hidden whatever
 * visible says.
 */
@Composable
fun fadeInPainter(
    coverImage: Painter?,
    visible: Boolean
) {
    AnimatedVisibility(
        visible = visible && coverImage != null,
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = secondsToMillis(1).toInt()
            )
        )
    ) {
        // Repeated so coverImage smart-casts here; visible already excludes null.
        if (coverImage != null) {
            Image(
                painter = coverImage,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun BoxScope.volumeButton(
    player: ExoPlayer,
    mute: Boolean,
    onMuteChanged: (Boolean) -> Unit = {}
) {
    // Seeded from mute, then re-synced by the effect below. The button leaves composition whenever
    // playback pauses, so this state is rebuilt and onMuteChanged fires with mute each time
    // playback starts.
    var muted by remember { mutableStateOf(mute) }
    val painter = if (muted) R.drawable.ui_icon_volume_off else R.drawable.ui_icon_volume_on
    val setMuted: (Boolean) -> Unit = { isMuted ->
        muted = isMuted
        player.volume = if (isMuted) 0F else 1F
        onMuteChanged(isMuted)
    }
    LaunchedEffect(key1 = mute) {
        setMuted(mute)
    }

    Image(
        painter = painterResource(id = painter),
        contentDescription = if (muted) "Mute" else "Unmute",
        modifier = Modifier
            .size(50.dp)
            .align(Alignment.BottomEnd)
            .padding(end = 10.dp, bottom = 10.dp)
            .clickable {
                // Sets the player volume and reports the new value to the caller; the mute
                // argument itself stays as passed.
                setMuted(!muted)
            }
    )
}
