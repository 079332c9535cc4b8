/*
 * Exception type with no message or cause of its own.
 */
package unnamed

class InvalidStateException : Exception()
