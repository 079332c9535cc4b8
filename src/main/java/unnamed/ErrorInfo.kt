package unnamed

/**
 * An error to show the user: a title, a body and the error code.
 */
class ErrorInfo(
    val title: String,
    override val message: String,
    val code: Int
) : Exception(message) {
    val body: String
        get() = message
}
