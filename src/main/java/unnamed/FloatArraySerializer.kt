/*
 * Specializes TypeHolder for FloatArray without adding any members of its own.
 */
package unnamed

class FloatArraySerializer : TypeHolder<FloatArray>()
