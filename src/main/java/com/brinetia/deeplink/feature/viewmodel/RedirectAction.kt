package com.brinetia.deeplink.feature.viewmodel

/**
 * Opens the redirect of the deeplink being handled.
 */
interface RedirectAction {
    suspend fun execute()
}
