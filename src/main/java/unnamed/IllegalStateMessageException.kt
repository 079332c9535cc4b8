/*
 * An IllegalStateException subclass that only needs a message, with no cause.
 */
package unnamed

class IllegalStateMessageException(message: String) : IllegalStateException(message)
