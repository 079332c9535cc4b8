/*
 * Error subclass that passes an optional message and cause straight to Error.
 */
package unnamed

internal class ProcessingError(message: String?, throwable: Throwable?) : Error(message, throwable)
