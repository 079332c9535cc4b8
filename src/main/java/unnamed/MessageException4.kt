package unnamed

/**
 * Adds no behavior; the distinct type lets callers catch this case separately.
 */
class MessageException4(message: String) : MessageExceptionBase(message)
