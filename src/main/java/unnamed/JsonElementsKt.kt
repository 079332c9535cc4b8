package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A null receiver becomes JsonNull. Numbers are stored unquoted (false) and strings quoted (true).
 */
fun Number?.toJsonPrimitive(): JsonPrimitive = if (this == null) JsonNull else JsonLiteralValue(this, false)

fun String?.toJsonPrimitive(): JsonPrimitive = if (this == null) JsonNull else JsonLiteralValue(this, true)

/**
 * Returning Nothing lets the cast getters call this after the elvis operator.
 */
fun throwNotA(s: String, element: JsonElement): Nothing {
    throw IllegalArgumentException("Element ${element::class} is not a $s")
}

/**
 * Casts this [JsonElement] to a [JsonObject], or throws [IllegalArgumentException] if this element is not a [JsonObject].
 */
public val JsonElement.jsonObject: JsonObject get() = this as? JsonObject ?: throwNotA("JsonObject", this)

/**
 * Casts this [JsonElement] to a [JsonPrimitive], or throws [IllegalArgumentException] if this element is not a [JsonPrimitive].
 */
public val JsonElement.jsonPrimitive: JsonPrimitive get() = this as? JsonPrimitive ?: throwNotA("JsonPrimitive", this)
