/*
 * Declares an empty class: no constructor parameters, fields or methods.
 */
package unnamed

class EmptyHolderC3
