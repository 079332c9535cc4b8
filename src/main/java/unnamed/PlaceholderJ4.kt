/*
 * Declares a class with no members, so instances carry no state.
 */
package unnamed

class PlaceholderJ4
