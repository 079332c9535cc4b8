package com.brinetia.deeplink.domain.usecase

import unnamed.DeeplinkQueryMapper
import unnamed.UiState

/**
 * Opens the game a deeplink names; as a [DeeplinkQueryMapper] it maps the deeplink's package id.
 */
interface RedirectUseCase : DeeplinkQueryMapper {
    suspend operator fun invoke(deeplink: String): UiState

    override suspend fun map(query: String): UiState = invoke(query)
}
