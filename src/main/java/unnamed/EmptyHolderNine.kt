/*
 * Declares an empty class without properties, methods or constructor arguments.
 */
package unnamed

class EmptyHolderNine
