/*
 * Unchecked exception that always carries both a message and an underlying cause.
 */
package unnamed

class WrappedRuntimeException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
