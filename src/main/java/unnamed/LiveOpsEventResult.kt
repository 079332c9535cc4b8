package unnamed

sealed class LiveOpsEventResult {
    object Success : LiveOpsEventResult()
    data class Failure(val reason: String, val eventName: String, val code: Int) : LiveOpsEventResult()
}
