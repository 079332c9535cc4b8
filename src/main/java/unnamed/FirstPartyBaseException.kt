package unnamed

/**
 * Base of the first-party exceptions of this package; it carries the status message.
 */
open class FirstPartyBaseException(statusMessage: String) : Exception(statusMessage)
