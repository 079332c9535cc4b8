/*
 * Serializes and deserializes T without a fixed serializer. It looks one up in the encoder's or
 * decoder's serializers module at each call, falls back to isd when that lookup gives null, and
 * hands the result to the encoder or decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@th5
internal class b53<T : Any> : KSerializer<T> {

    override fun deserialize(decoder: Decoder): T {
        // The module is asked again on every call, so the choice follows the decoder's current
        // module.
        val contextual = decoder.serializersModule.b(null, null) ?: isd.d(null)
        return decoder.g(contextual)
    }

    override fun serialize(encoder: Encoder, value: T) {
        // Uses the same lookup and fallback as deserialize, so both directions pick the same
        // serializer for a given module.
        val contextual = encoder.serializersModule.b(null, null) ?: isd.d(null)
        encoder.j(contextual, value)
    }

    override val descriptor: SerialDescriptor get() = null!!
}
