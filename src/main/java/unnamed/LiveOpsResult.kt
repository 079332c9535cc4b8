package unnamed

sealed class LiveOpsResult {
    object Success : LiveOpsResult()
    data class Failure(val error: LiveOpsError) : LiveOpsResult()
}
