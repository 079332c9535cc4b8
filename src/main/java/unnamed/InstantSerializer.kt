/*
 * Writes java.time.Instant as its ISO-8601 string and reads it back with Instant.parse.
 */
package unnamed

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InstantSerializer : KSerializer<Instant> {
  /**
   * Instant.parse throws DateTimeParseException for text it cannot parse.
   */
  override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
  override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
  override val descriptor: SerialDescriptor
    get() = TODO("Not yet implemented")
}
