package unnamed

/**
 * The backend's verdict on a submitted check.
 */
data class SubmitResult(val result: Int)
