/*
 * An empty class with no members, state or behaviour of its own.
 */
package unnamed

class PlaceholderA2
