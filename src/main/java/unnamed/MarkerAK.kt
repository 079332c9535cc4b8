/*
 * Empty class with no members, constructor parameters or declared supertype.
 */
package unnamed

class MarkerAK
