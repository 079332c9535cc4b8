/*
 * Writes a Long as its decimal string and parses it back, so 42 is encoded as "42" under a STRING
 * primitive descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LongAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("kotlinx.serialization.LongAsStringSerializer", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long {
        // toLong throws NumberFormatException for non-numeric text or for values outside the Long
        // range.
        return decoder.decodeString().toLong()
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeString(value.toString())
    }
}
