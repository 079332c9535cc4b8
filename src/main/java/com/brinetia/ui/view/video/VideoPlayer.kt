package com.brinetia.ui.view.video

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
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.ui.R
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.view.drawable.PlayButton

/**
 * A composable video player for streaming (or local) media.
 *
 * - Uses ExoPlayer via `AndroidView + PlayerView`.
 * - Shows an optional poster while the video loads, then fades it out.
 * - Displays a centered play button when paused and a mute button when playing.
 * - Pauses automatically on ON_PAUSE and restores on ON_RESUME.
 *
 * @param url Video URI.
 * @param modifier Modifier applied to the outer container.
 * @param poster Optional poster shown while the video initializes or on error.
 * @param autoPlay If true, playback starts automatically.
 * @param muted Initial mute state.
 * @param loop If true, enables looping via `REPEAT_MODE_ONE`.
 * @param onPlaying Callback invoked with the resulting playing state when the user toggles playback.
 * @param onMuted Callback invoked whenever the mute state is set.
 */
@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    poster: Painter? = null,
    autoPlay: Boolean = false,
    muted: Boolean = true,
    loop: Boolean = false,
    onPlaying: (isPlaying: Boolean) -> Unit = {},
    onMuted: (isMuted: Boolean) -> Unit = {}
) {
    val context = LocalContext.current

    // Internal UI state
    var hasStarted by remember { mutableStateOf(false) }
    // Starts true so setPlaying refuses to start playback until the player first reports that it
    // is no longer loading.
    var isBuffering by remember { mutableStateOf(true) }
    var isPlaying by remember { mutableStateOf(false) }
    var wasPlaying by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }

    // ExoPlayer instance created once and reused across recompositions.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            // Initial behaviors derived from props.
            if (autoPlay) playWhenReady = true
            // Unmuted playback keeps the player's default volume, which is the 1f used by the mute
            // button.
            if (muted) volume = 0f
            if (loop) repeatMode = Player.REPEAT_MODE_ONE

            // Preparing here starts loading before the view is attached to a surface.
            setMediaItem(MediaItem.fromUri(url))
            prepare()

            addListener(object : Player.Listener {
                override fun onIsLoadingChanged(_isLoading: Boolean) {
                    super.onIsLoadingChanged(_isLoading)
                    // This is the player's loading flag rather than its buffering state, and it
                    // gates manual starts in setPlaying.
                    isBuffering = _isLoading
                }

                override fun onIsPlayingChanged(_isPlaying: Boolean) {
                    super.onIsPlayingChanged(_isPlaying)
                    isPlaying = _isPlaying
                    // hasStarted never resets, so after the first play the poster only returns on
                    // error.
                    if (_isPlaying) hasStarted = true
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    hasError = true
                }
            })
        }
    }

    // Reconfigure media when the url prop changes (without recreating player).
    LaunchedEffect(url) {
        // Clearing the error lets the poster visibility follow the loading state of the new media
        // again.
        hasError = false
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    /**
     * Starts or pauses playback and returns the resulting playing state.
     * Playback is not started while loading; an ended video is rewound before replay.
     */
    val setPlaying: (Boolean) -> Boolean = { play ->
        if (play && !isBuffering && !isPlaying) {
            // An ended player stays ended on play(), so seeking to the start first makes a tap
            // replay the video.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0L)
            }
            player.play()
            true
        } else if (!play && isPlaying) {
            player.pause()
            false
        } else {
            // No change was made, so the caller gets the current state. For example, tapping while
            // loading reports false.
            isPlaying
        }
    }

    val togglePlay = {
        onPlaying(setPlaying(!isPlaying))
    }

    /**
     * Remember if we were playing at the time of a pause
     * so we can restore the same state on resume.
     */
    ListenTo(Lifecycle.Event.ON_PAUSE) {
        // Capture the state before pausing, because ON_RESUME restores whatever is recorded here.
        wasPlaying = isPlaying
        setPlaying(false)
    }

    // Restore previous play state when the host resumes.
    ListenTo(Lifecycle.Event.ON_RESUME) {
        // When nothing was playing, this is a no-op because setPlaying(false) only pauses an
        // active player.
        setPlaying(wasPlaying)
    }

    // React to 'autoPlay' prop changes at runtime.
    LaunchedEffect(autoPlay) {
        // This also runs on first composition, usually while still loading, so the initial auto
        // start relies on playWhenReady set at build time.
        setPlaying(autoPlay)
    }

    // Outer container to layer the video surface over any optional poster overlay.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        //Define the PlayerView component for video
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    setPlayer(player)
                    useController = false // Hide native controls; we provide custom UI.
                    // ZOOM fills the container and keeps the aspect ratio by cropping the
                    // overflow.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    // The spinner appears only while the player wants to play, not while paused.
                    setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                }
            },
            // Tap the video surface to toggle play/pause
            modifier = Modifier.clickable { togglePlay() }
        )

        // Clean up player on composable disposal
        DisposableEffect(Unit) {
            // After release the player cannot be reused; this runs once, when the composable
            // leaves the composition.
            onDispose { player.release() }
        }

        // Play button when paused
        if (!isPlaying) {
            // Exactly one of the play and mute controls is shown at any time, depending on
            // isPlaying.
            PlayButton(
                modifier = Modifier.clickable { togglePlay() }
            )
        }

        // Mute icon button while playing
        if (isPlaying) {
            MuteIconButton(
                player = player,
                muted = muted,
                onMuted = onMuted
            )
        }

        // Optional poster overlay fades out once the video has loaded or started playing.
        Poster(
            poster = poster,
            isVisible = !isPlaying && isBuffering && !hasStarted || hasError
        )
    }
}

/**
 * Optional poster overlay that fades out when it stops being visible.
 *
 * @param poster The poster to show (null to skip rendering).
 * @param isVisible Whether the overlay is currently visible.
 */
@Composable
private fun Poster(
    poster: Painter?,
    isVisible: Boolean
) {
    //Using animated visibility to fade out the poster
    AnimatedVisibility(
        visible = isVisible && poster != null,
        exit = fadeOut(animationSpec = tween(durationMillis = 1.secondsInMillis().toInt()))
    ) {
        // visible already requires a poster, and let keeps the nullable type handled inside the
        // content.
        poster?.let {
            Image(
                painter = it,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Floating mute/unmute button shown at the bottom-right of the video container.
 * Reflects the current mute state and calls [onMuted] on toggle.
 */
@Composable
private fun BoxScope.MuteIconButton(
    player: ExoPlayer,
    muted: Boolean,
    onMuted: (isMuted: Boolean) -> Unit = {}
) {
    // This button is only composed while playing, so its state is rebuilt each time playback
    // starts and the effect below re-applies the muted prop, calling onMuted again.
    var isMuted by remember { mutableStateOf(muted) }

    val setMuted: (Boolean) -> Unit = { mute ->
        player.setVolume(if (mute) 0f else 1f)
        isMuted = mute
        onMuted(mute)
    }

    // Apply the muted prop whenever it changes
    LaunchedEffect(muted) {
        setMuted(muted)
    }

    val muteIcon = painterResource(
        if (isMuted) R.drawable.ui_icon_volume_off else R.drawable.ui_icon_volume_on
    )
    val contentDescription = if (isMuted) "Mute" else "Unmute"

    Image(
        painter = muteIcon,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(50.dp)
            .align(Alignment.BottomEnd)
            .padding(end = 10.dp, bottom = 10.dp)
            .clickable { setMuted(!isMuted) }
    )
}
