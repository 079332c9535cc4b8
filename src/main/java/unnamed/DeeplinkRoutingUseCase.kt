package unnamed

/**
 * A failed live-ops event comes first, then a game that cannot be opened; otherwise the deeplink
 * succeeded.
 */
class DeeplinkRoutingUseCase : DeeplinkRouter {
    override fun resolve(liveOpsResult: LiveOpsResult, redirectState: UiState): DeeplinkResult =
        when {
            liveOpsResult is LiveOpsResult.Failure -> DeeplinkResult.Failure(
                title = liveOpsResult.error.eventName,
                message = liveOpsResult.error.reason,
                code = liveOpsResult.error.code
            )
            redirectState is UiState.Error -> {
                val info = redirectState.exception as? ErrorInfo
                DeeplinkResult.Failure(
                    title = info?.title.orEmpty(),
                    message = redirectState.exception.message.orEmpty(),
                    code = info?.code ?: 0
                )
            }
            else -> DeeplinkResult.Success
        }
}
