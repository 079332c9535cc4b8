/*
 * kotlinx.serialization serializer that writes UnsignedShort as an inline value named
 * kotlin.UShort, storing its raw data short. Decoding wraps the decoded short unchanged, so the
 * same 16 bits are read back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UnsignedShort> {

    override val descriptor: InlineDescriptor = createInlineDescriptor("kotlin.UShort", ShortValueSerializer)

    override fun deserialize(decoder: Decoder): UnsignedShort {
        return UnsignedShort(decoder.decodeInline(descriptor).decodeShort())
    }

    override fun serialize(encoder: Encoder, value: UnsignedShort) {
        encoder.encodeInline(descriptor).encodeShort(value.data)
    }
}
