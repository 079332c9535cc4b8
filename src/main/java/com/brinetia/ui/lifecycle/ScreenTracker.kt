package com.brinetia.ui.lifecycle

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brinetia.common.extension.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Logs [resumeEvent]/[pauseEvent] analytics each time the lifecycle hits ON_RESUME/ON_PAUSE.
 *
 * Pass [optionalEventData] for properties that are logged along with both events.
 */
@Composable
fun observeLifecycleEvents(
    resumeEvent: String,
    pauseEvent: String,
    optionalEventData: Bundle? = null
) {
    val context = LocalContext.current

    // Fires on every resume and pause, not only the first. Both events carry the same bundle.
    launchOnLifecycleEvent(event = Lifecycle.Event.ON_RESUME) {
        context.logEvent(resumeEvent, optionalEventData)
    }

    launchOnLifecycleEvent(event = Lifecycle.Event.ON_PAUSE) {
        context.logEvent(pauseEvent, optionalEventData)
    }
}

/**
 * Recreates [LaunchedEffect] behavior in lifecycle events.
 *
 * @param event The lifecycle event on which to launch the callback, for example
 * [Lifecycle.Event.ON_PAUSE].
 * @param scope The CoroutineScope with which to launch the callback. Default value
 * creates an internally managed scope whose lifecycle matches where the function is called.
 * @param coroutineContext Where to dispatch the callback
 * @param callback A lambda which runs each time the lifecycle reaches its specified event
 */
@Composable
fun launchOnLifecycleEvent(
    event: Lifecycle.Event,
    scope: CoroutineScope = rememberCoroutineScope(),
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    callback: suspend () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentCallback = rememberUpdatedState(callback)
    // Keyed only on the owner. A new event or scope passed on recomposition is ignored until the
    // owner changes. The latest callback is always used.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if(event == lifecycleEvent) {
                // Each matching event starts a new coroutine. Earlier ones are not cancelled and
                // can overlap.
                scope.launch(coroutineContext) {
                    currentCallback.value()
                }
            }
        }

        // A lifecycle that is already resumed replays its events to a new observer, so ON_RESUME
        // fires right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer stops new launches. Running coroutines end only with the scope.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
