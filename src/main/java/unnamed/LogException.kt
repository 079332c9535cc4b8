package unnamed

/**
 * Thrown nowhere: made only to carry a stack trace (and an optional message) into a log line.
 */
class LogException(message: String? = null) : Exception(message)
