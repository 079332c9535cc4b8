package unnamed

sealed class DeeplinkResult {
    /** There was nothing to run, or the feature is off. */
    object Empty : DeeplinkResult()
    object Success : DeeplinkResult()
    data class Failure(val title: String, val message: String, val code: Int) : DeeplinkResult()
}
