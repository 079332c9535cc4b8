package unnamed

/**
 * Exception carrying only a message, handed unchanged to MessageExceptionBase.
 */
class MessageException(message: String) : MessageExceptionBase(message)
