/*
 * Maps a deeplink to a UI state: blank input returns Loading early; otherwise the repository's
 * availability check picks Loading or an Error built with the resource provider's message.
 */
package com.brinetia.deeplink.domain.usecase

import unnamed.ErrorInfo
import unnamed.Logger
import unnamed.NullableBooleanSupplier
import unnamed.UiState

class RedirectGameUseCase(
    private val resources: ResourceProvider,
    private val redirectRepository: RedirectRepository,
    private val isOffline: NullableBooleanSupplier,
): RedirectUseCase {

    override suspend operator fun invoke(deeplink: String): UiState {
        if (deeplink.isBlank()) return UiState.Loading
        // Only an exact true gets past this line; false and null both return Loading.
        if (isOffline.get() != true) return UiState.Loading
        Logger.d("Redirect game found - $deeplink")

        val uiState = if(redirectRepository.isRedirectAvailable(deeplink)){
            UiState.Loading
        } else{
            Logger.w("Redirect game not available")
            UiState.Error(
                ErrorInfo(
                    title = "Deeplink",
                    message = resources.getString(),
                    code = 999
                )
            )
        }
        // Runs after either outcome of the availability check, but not after the early returns.
        resources.report()
        return uiState
    }


}
