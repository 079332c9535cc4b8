package unnamed

data class ExecutionTime(
    val startTime: Long,
    val endTime: Long
)
