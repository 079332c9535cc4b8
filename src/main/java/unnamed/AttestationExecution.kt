package unnamed

data class AttestationExecution(
    val checkType: CheckType,
    val result: ExecutionResult
)
