/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package unnamed

class PlaceholderHolder3
