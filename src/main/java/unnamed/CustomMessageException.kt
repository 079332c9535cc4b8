package unnamed

/**
 * An exception that carries a caller-supplied message.
 */
open class CustomMessageException(message: String) : Exception(message)
