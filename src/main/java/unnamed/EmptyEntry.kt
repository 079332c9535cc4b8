/*
 * Declares a memberless class with no state or constructor parameters.
 */
package unnamed

class EmptyEntry
