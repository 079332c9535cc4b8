/*
 * Declares a class that has no body, fields, or methods.
 */
package unnamed

class EmptyMarker
