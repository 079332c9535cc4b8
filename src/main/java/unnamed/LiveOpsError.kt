package unnamed

data class LiveOpsError(
    val reason: String,
    val eventName: String,
    val code: Int
)
