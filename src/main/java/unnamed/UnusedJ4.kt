/*
 * Declares an empty class with no constructor parameters, members or supertypes.
 */
package unnamed

class UnusedJ4
