package unnamed

/**
 * An Exception whose single constructor argument becomes its message.
 */
class MessageException5(msg: String) : Exception(msg)
