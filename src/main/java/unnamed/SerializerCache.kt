/*
 * ClassValue whose values are MutableSoftReferences; computeValue throws AbstractMethodError, so
 * the first lookup of any class throws.
 */
package unnamed

class SerializerCache : ClassValue<kotlinx.serialization.internal.MutableSoftReference<Any>>() {
    override fun computeValue(type: java.lang.Class<*>): kotlinx.serialization.internal.MutableSoftReference<Any> {
        throw AbstractMethodError()
    }
}
