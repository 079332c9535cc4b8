/*
 * Declares an internal class with no constructor parameters, members or body.
 */
package unnamed

internal class EmptyCarrierL4
