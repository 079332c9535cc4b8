/*
 * Declares an empty class with no properties, behaviour, or parameters.
 */
package unnamed

class EmptyHolder
