/*
 * Declares an empty class holding no data and defining no methods.
 */
package unnamed

class EmptyMarkerSix
