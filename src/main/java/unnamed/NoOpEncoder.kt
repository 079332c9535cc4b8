/*
 * Implements a serialization encoder that accepts every primitive, enum, null and fallback value
 * and drops it, so running a serializer against it produces no output.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * An encoder that discards everything written to it.
 */
@OptIn(ExperimentalSerializationApi::class)
class NoOpEncoder : AbstractEncoder() {
    /**
     * One empty module is shared by all instances, so no contextual or polymorphic serializers are
     * registered.
     */
    private companion object {
        val emptyModule = EmptySerializersModule()
    }

    override val serializersModule: SerializersModule
        get() = emptyModule

    override fun encodeBoolean(value: Boolean) {}
    override fun encodeByte(value: Byte) {}
    override fun encodeChar(value: Char) {}
    override fun encodeShort(value: Short) {}
    override fun encodeInt(value: Int) {}
    override fun encodeLong(value: Long) {}
    override fun encodeFloat(value: Float) {}
    override fun encodeDouble(value: Double) {}
    override fun encodeString(value: String) {}
    override fun encodeEnum(
        enumDescriptor: SerialDescriptor,
        index: Int,
    ) {
    }

    override fun encodeNull() {}
    /**
     * AbstractEncoder routes encode calls not overridden here to encodeValue, which by default
     * throws; overriding it makes those discard silently too.
     */
    override fun encodeValue(value: Any) {}
}
