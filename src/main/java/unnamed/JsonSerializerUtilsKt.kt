/*
 * Casts a kotlinx.serialization Decoder or Encoder to its Json-specific type, or throws
 * IllegalStateException naming the actual class when the format is not Json.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}",
    )

internal fun Encoder.asJsonEncoder(): JsonEncoder =
    this as? JsonEncoder ?: error(
        "This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${this::class}",
    )
