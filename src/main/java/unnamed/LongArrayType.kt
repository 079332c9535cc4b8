/*
 * A GenericType fixed to LongArray, with no members of its own.
 */
package unnamed

class LongArrayType : GenericType<LongArray>()
