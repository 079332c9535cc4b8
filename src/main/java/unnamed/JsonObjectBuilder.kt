/*
 * Collects key and element pairs in insertion order, then wraps them in a JsonObject.
 */
package unnamed

import java.util.LinkedHashMap

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

public class JsonObjectBuilder {
	@JvmField
	public val entries = LinkedHashMap<String, JsonElement>()

	/**
	 * Returns the element previously stored under key, or null; a repeated key replaces the old
	 * value but keeps its original position.
	 */
	public fun put(key: kotlin.String, element: JsonElement): JsonElement? {
		return entries.put(key, element)
	}

	public fun build(): JsonObject = JsonObject(entries)
}
