/*
 * Clears the view model's loading flag two seconds after being invoked, by suspending the caller
 * first.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.delay
import unnamed.TimeUtils

/**
 * Resets isLoadingState after a delay.
 */
internal class MixlistDelayedResetLambda(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke() {
        // Because delay is cancellable, a cancelled coroutine never clears the flag.
        delay(TimeUtils.secondsToMillis(2))
        viewModel.isLoadingState.value = false
    }
}
