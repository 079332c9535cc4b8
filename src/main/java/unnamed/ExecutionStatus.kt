package unnamed

/**
 * Sent to the backend as its ordinal.
 */
enum class ExecutionStatus {
    SUCCESS,
    FAILURE
}
