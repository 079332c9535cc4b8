/*
 * Runs a suspending callback in the given scope each time the current lifecycle owner emits the
 * chosen event. Disposal stops new launches but does not cancel callbacks already running.
 */
package com.brinetia.onboarding.view.compose.temp.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brinetia.common.app.ApplicationOverseer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ListenTo(
    event: Lifecycle.Event,
    scope : CoroutineScope = ApplicationOverseer.applicationScope,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    callback : suspend () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentCallback = rememberUpdatedState(callback)

    // The effect is keyed on the owner only, so a new event, scope or dispatcher applies only once
    // the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, e ->
            if (e == event) {
                scope.launch(dispatcher) {
                    currentCallback.value()
                }
            }
        }

        // Adding replays the events already passed, so an owner that is already resumed delivers
        // ON_CREATE, ON_START and ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
