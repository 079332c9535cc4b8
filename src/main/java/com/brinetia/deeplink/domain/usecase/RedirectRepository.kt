package com.brinetia.deeplink.domain.usecase

/**
 * Opens a game from a deeplink.
 */
interface RedirectRepository {
    /** Opens the game [deeplink] names; false when it is not available. */
    suspend fun isRedirectAvailable(deeplink: String): Boolean
}
