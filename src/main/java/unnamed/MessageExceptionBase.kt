package unnamed

/**
 * Base of the message-carrying exceptions of this package.
 */
open class MessageExceptionBase(message: String) : Exception(message)
