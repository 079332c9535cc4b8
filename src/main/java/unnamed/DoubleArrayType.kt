/*
 * A GenericType fixed to DoubleArray, with no members of its own.
 */
package unnamed

class DoubleArrayType : GenericType<DoubleArray>()
