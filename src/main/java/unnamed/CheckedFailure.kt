/*
 * An internal exception type with no message or cause of its own.
 */
package unnamed

internal class CheckedFailure : Exception()
