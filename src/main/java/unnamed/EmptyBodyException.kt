/*
 * Exception thrown with a fixed message when a response body is empty.
 */
package unnamed

public class EmptyBodyException : Exception("An empty body has been found while a nonnull one was expected")
