/*
 * Runs callbacks on a chosen lifecycle event. ListenTo observes the current lifecycle owner while
 * it is composed and launches the latest callback in a coroutine for each matching event.
 * LifecycleAnalytics uses it to log one event on resume and another on pause.
 */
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun LifecycleAnalytics(
    resumeEvent: String,
    pauseEvent: String,
    bundle: Bundle? = null
) {
    val context = LocalContext.current

    ListenTo(Lifecycle.Event.ON_RESUME) {
        context.logEvent(resumeEvent, bundle)
    }

    ListenTo(Lifecycle.Event.ON_PAUSE) {
        context.logEvent(pauseEvent, bundle)
    }
}

@Composable
fun ListenTo(
    event: Lifecycle.Event,
    scope: CoroutineScope = rememberCoroutineScope(),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    callback: suspend () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Updated state lets the observer run the newest lambda without registering again after each
    // recomposition.
    val currentCallback = rememberUpdatedState(callback)

    // Keyed on the owner: a new owner gets a new observer, and onDispose detaches the old one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, currentEvent ->
            if (currentEvent == event) {
                scope.launch(dispatcher) { currentCallback.value() }
            }
        }

        // A new observer receives the events up to the current state, so ON_RESUME fires at once
        // if the lifecycle is already resumed.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
