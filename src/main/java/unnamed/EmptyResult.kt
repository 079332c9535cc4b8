/*
 * Declares EmptyResult, an internal class with no members or behavior.
 */
package unnamed

internal class EmptyResult
