package unnamed

/**
 * Error details: a message and whether the error is internal.
 */
open class BaseErrorInfo(val message: String, val isInternal: Boolean)
