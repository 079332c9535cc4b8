package unnamed

/**
 * Why a check failed; sent to the backend as its ordinal.
 */
enum class AttestationError {
    TASK_FAILED,
    INVALID_TOKEN,
    SERVER_ERROR,
    NETWORK_ERROR
}
