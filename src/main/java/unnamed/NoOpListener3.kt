/*
 * Declares NoOpListener3, an internal class with no members or behavior.
 */
package unnamed

internal class NoOpListener3
