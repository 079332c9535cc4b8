package unnamed

/**
 * The token is set on success, the [AttestationError] ordinal on failure.
 */
data class ExecutionResult(
    val timing: ExecutionTime,
    val status: ExecutionStatus,
    val token: String? = null,
    val error: Int? = null
)
