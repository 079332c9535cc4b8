package com.brinetia.mixlistload.domain.usecase.impl

import java.io.IOException
import unnamed.FetchMixlistUseCase
import unnamed.Logger
import unnamed.MixlistResult

/**
 * Reports the installed apps first, then loads the Mixlist data.
 * Yields [MixlistResult.Disabled] when the feature is off or the report fails.
 */
internal suspend fun FetchMixlistUseCase.fetchMixlist(): MixlistResult = try {
    when {
        // Checked first, so the apps report never runs while the feature is off.
        !flag.isEnabled -> MixlistResult.Disabled
        // A failed report yields Disabled, not Failure.
        sender().isFailure -> MixlistResult.Disabled
        else -> action.execute(false)
    }
} catch (cause: IOException) {
    // Only IOException is caught here; other exceptions propagate.
    Logger.error("Failed to download Mixlist data", cause)
    MixlistResult.Failure(cause)
}
