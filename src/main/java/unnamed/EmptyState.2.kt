/*
 * Declares EmptyState, an internal class with no members or behavior.
 */
package unnamed

internal class EmptyState
