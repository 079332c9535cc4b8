package unnamed

internal class SerializerCache2 : ClassValue<kotlinx.serialization.internal.s<Any>?>() {
    /**
     * Always throws, so every ClassValue.get on this cache throws.
     */
    override fun computeValue(type: Class<*>): kotlinx.serialization.internal.s<Any>? = throw AbstractMethodError()
}
