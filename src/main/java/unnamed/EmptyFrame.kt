/*
 * Declares a bare class holding no fields, methods, or state.
 */
package unnamed

class EmptyFrame
