package com.brinetia.mixlist.libraries.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * A simple, type-safe way to emit and receive
 * a signal that a task needs to be run after
 * each emission.
 *
 * This class **does not** count emissions. As such,
 * "number of emissions == number of calls to [action]" *DOES NOT* hold true.
 * Instead, the number of calls to [action], with debouncing,
 * is *at most* the number of emissions.
 *
 * Example:
 *
 * ```
 * SignalBus.runAfterDelay(signalBus, coroutineScope) {
 *      //some task to run
 * }
 *
 * //type-safe way to emit a signal
 * signalBus.emit(coroutineScope)
 * ```
 *
 * Always use as a [factory] in Koin.
 * */
class SignalBus {

    /**
     * No replay and no buffer, so emit suspends until every current collector takes the signal,
     * and a signal sent before runAfterDelay starts collecting is lost.
     */
    private val signals = MutableSharedFlow<Unit>()

    fun emit(scope: CoroutineScope) {
        // Launched in the caller's scope so emit can be called from non-suspending code. It does
        // nothing once that scope is cancelled.
        scope.launch {
            signals.emit(Unit)
        }
    }

    companion object {
        fun runAfterDelay(bus: SignalBus, scope: CoroutineScope, action: () -> Unit) {
            scope.launch {
                // A burst of signals spaced under 1000 ms apart runs action once, 1000 ms after
                // the last signal.
                bus.signals.debounce(1000).collect {
                    action.invoke()
                }
            }
        }
    }

}
