/*
 * Declares an empty class; it has no fields, methods or constructor arguments.
 */
package unnamed

class PlaceholderE3
