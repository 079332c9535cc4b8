/*
 * Puts a Boolean under key in a JSON object builder, writing JSON null when the value is null.
 */
package unnamed

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

fun JsonObjectBuilder.putNullableBoolean(key: String, value: Boolean?) {
    put(key, value?.let { JsonPrimitive(it) } ?: JsonNull)
}
