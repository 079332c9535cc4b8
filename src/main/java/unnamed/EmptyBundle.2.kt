/*
 * Declares EmptyBundle, an internal class with no members or behavior.
 */
package unnamed

internal class EmptyBundle
