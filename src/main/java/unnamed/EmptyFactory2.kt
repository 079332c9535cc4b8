/*
 * Declares EmptyFactory2, an internal class with no members or behavior.
 */
package unnamed

internal class EmptyFactory2
