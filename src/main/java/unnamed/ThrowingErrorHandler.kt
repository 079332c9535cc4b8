/*
 * Error-handler lambda, visible only in this file, that throws for any Throwable passed to it.
 */
package unnamed

private val ThrowingErrorHandler: (Throwable) -> Unit = {
    throw NullPointerException()
}
