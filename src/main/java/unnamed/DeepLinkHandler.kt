package unnamed

/**
 * What the host app does for a deeplink: open one of its pages, or a game's details.
 */
interface DeepLinkHandler {
    /** Opens the in-app page named by [redirectId]. */
    fun redirect(redirectId: String)

    /** Opens the details of the game [gameId]; false when the game is not found. */
    suspend fun openGame(gameId: String): Boolean
}
