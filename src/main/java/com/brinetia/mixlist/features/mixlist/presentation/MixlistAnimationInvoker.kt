package com.brinetia.mixlist.features.mixlist.presentation

/**
 * Adapts a plain callback to a suspend function.
 */
internal class MixlistAnimationInvoker(
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        // Runs the callback right away on the caller's coroutine.
        block()
    }
}
