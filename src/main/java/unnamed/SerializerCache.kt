package unnamed

class SerializerCache : ClassValue<kotlinx.serialization.internal.a<Any>>() {
    /**
     * ClassValue.get calls this, so every lookup throws AbstractMethodError.
     */
    override fun computeValue(type: java.lang.Class<*>): kotlinx.serialization.internal.a<Any> {
        throw AbstractMethodError()
    }
}
