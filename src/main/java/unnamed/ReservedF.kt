/*
 * An empty class with no members beyond those of Any.
 */
package unnamed

class ReservedF
