/*
 * Empty class declaring no members, parameters or supertype of its own.
 */
package unnamed

class MarkerAB
