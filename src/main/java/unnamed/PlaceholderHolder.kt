/*
 * Declares an empty class that carries no members or behaviour.
 */
package unnamed

class PlaceholderHolder
