/*
 * Serializes UnsignedByte as an inline value over one byte. The descriptor is named kotlin.UByte
 * and wraps Byte's serializer, and both directions pass the data byte through encodeInline or
 * decodeInline with that descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UByteSerializer : KSerializer<UnsignedByte> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UByte", Byte.serializer())

    override fun serialize(encoder: Encoder, value: UnsignedByte) = encoder.encodeInline(descriptor).encodeByte(value.data)

    override fun deserialize(decoder: Decoder): UnsignedByte = UnsignedByte(decoder.decodeInline(descriptor).decodeByte())
}
