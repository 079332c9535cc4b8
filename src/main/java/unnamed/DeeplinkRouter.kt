package unnamed

/**
 * Combines the live-ops outcome and the redirect-game outcome of a deeplink into its result.
 */
interface DeeplinkRouter {
    fun resolve(liveOpsResult: LiveOpsResult, redirectState: UiState): DeeplinkResult
}
