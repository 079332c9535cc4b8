/*
 * Declares a class with no body, fields or methods of its own.
 */
package unnamed

class PlaceholderCollection
