/*
 * Per-class cache slot built on ClassValue, holding nullable MutableSoftReference entries.
 */
package unnamed

internal class SerializerCache2 : ClassValue<kotlinx.serialization.internal.MutableSoftReference<Any>?>() {
    override fun computeValue(type: Class<*>): kotlinx.serialization.internal.MutableSoftReference<Any>? = throw AbstractMethodError()
}
