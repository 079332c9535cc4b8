/*
 * Null-tolerant readers over org.json objects and arrays. Each reader turns a JSONException, and
 * in most cases a null argument, into a fallback value instead of throwing. The fallback is an
 * empty collection, an empty string, false, 0.0, null or a value the caller gives. The list
 * parsers stop at the first element that can't be read and keep what came before it. The one-line
 * functions at the end forward to these readers under other names or argument orders.
 */
package unnamed

import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    /**
     * Stops at the first element getInt rejects and returns the ints read so far, so [1, 2, "x",
     * 4] yields [1, 2].
     */
    fun parseIntList(array: JSONArray): LinkedList<Int> {
        val list = LinkedList<Int>()
        try {
            for (i in 0 until array.length()) {
                list.add(array.getInt(i))
            }
        } catch (e: JSONException) { /* suppress */ }
        return list
    }

    /**
     * A null array returns an empty list; otherwise it follows the same stop-at-first-failure rule
     * as parseIntList.
     */
    fun parseStringList(array: JSONArray?): LinkedList<String> {
        val list = LinkedList<String>()
        if (array == null) return list
        try {
            for (i in 0 until array.length()) {
                val string = array.getString(i)
                list.add(string)
            }
        } catch (e: JSONException) { /* suppress */ }
        return list
    }

    @JvmStatic
    fun getJsonArray(name: String?, json: JSONObject?): JSONArray {
        if (json == null || name == null) return JSONArray()
        return try {
            json.getJSONArray(name)
        } catch (e: JSONException) {
            JSONArray()
        }
    }

    @JvmStatic
    fun getStringValue(name: String?, json: JSONObject?): String {
        // Stays empty unless getString succeeds, so a null json and a failed lookup give the same
        // result.
        var s = ""
        if (json != null) {
            try {
                s = json.getString(name)
            } catch (e: JSONException) { /* suppress */ }
        }
        return s
    }

    @Suppress("NAME_SHADOWING")
    fun parseJsonObject(json: String?): JSONObject {
        // A null input returns an empty JSONObject early, and malformed text gets the same result
        // below.
        val json = json ?: return JSONObject()
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /**
     * The default is also used when the stored string is empty, so {"a": ""} read with name a
     * returns defaultString.
     */
    fun getStringOrDefault(json: JSONObject?, name: String?, defaultString: String): String {
        var res = defaultString
        if (json != null && name != null) {
            try {
                val string = json.getString(name)
                if (string.isNotEmpty()) res = string
            } catch (e: JSONException) { /* suppress */ }
        }
        return res
    }

    @JvmStatic
    fun optBoolean(name: String?, json: JSONObject?): Boolean {
        if (json != null) {
            try {
                return json.getBoolean(name)
            } catch (e: JSONException) { /* suppress */ }
        }
        return false
    }

    /**
     * A null argument, a missing key or a non-numeric value all give 0.0.
     */
    fun optDouble(name: String?, json: JSONObject?): Double {
        if (json != null && name != null) {
            try {
                return json.getDouble(name)
            } catch (e: JSONException) { /* suppress */ }
        }
        return 0.0
    }

    /**
     * fallback comes first in the argument list; it is returned when json is null or getInt
     * throws, for example on a missing key.
     */
    fun optInt(fallback: Int, name: String?, json: JSONObject?): Int {
        if (json != null) {
            try {
                return json.getInt(name)
            } catch (e: JSONException) { /* suppress */ }
        }
        return fallback
    }

    @JvmStatic
    fun optLong(fallback: Long, name: String?, json: JSONObject?): Long {
        if (json != null) {
            try {
                return json.getLong(name)
            } catch (e: JSONException) { /* suppress */ }
        }
        return fallback
    }

    /**
     * Reads the value as a string and parses that text into a new JSONObject; a missing key and
     * text that isn't an object both give null.
     */
    fun optJsonObject(name: String?, json: JSONObject?): JSONObject? {
        if (json != null && name != null) {
            try {
                return JSONObject(json.getString(name))
            } catch (e: JSONException) { /* suppress */ }
        }
        return null
    }

    @JvmStatic
    fun optJsonObjectAt(array: JSONArray, index: Int): JSONObject? {
        return try {
            array.getJSONObject(index)
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    fun getStringOrEmpty(json: JSONObject?, name: String?): String {
        return getStringOrDefault(json, name, "")
    }


    // The call forms the app's other files use for the readers above.
    fun getInt(fallback: Int, name: String?, json: JSONObject?): Int = optInt(fallback, name, json)
    fun getLong(fallback: Long, name: String?, json: JSONObject?): Long = optLong(fallback, name, json)
    fun getDouble(name: String?, json: JSONObject?): Double = optDouble(name, json)
    fun getBoolean(name: String?, json: JSONObject?): Boolean = optBoolean(name, json)
    fun getString(name: String?, json: JSONObject?): String = getStringValue(name, json)
    /**
     * The two getString overloads differ only in argument order, which decides the reader: (name,
     * json) reaches getStringValue, and (json, name) reaches getStringOrEmpty with its
     * empty-string default.
     */
    fun getString(json: JSONObject?, name: String?): String = getStringOrEmpty(json, name)
    fun getArray(name: String?, json: JSONObject?): JSONArray = getJsonArray(name, json)
    fun getArray(json: JSONObject?, name: String?): JSONArray = getJsonArray(name, json)
    fun optArray(name: String?, json: JSONObject?): JSONArray = getJsonArray(name, json)
    fun getJsonObject(name: String?, json: JSONObject?): JSONObject? = optJsonObject(name, json)
    fun getObject(name: String?, json: JSONObject?): JSONObject? = optJsonObject(name, json)
    fun optObject(name: String?, json: JSONObject?): JSONObject? = optJsonObject(name, json)
    /**
     * getObject is overloaded: (name, json) reads a key, while (array, index) reads an element.
     */
    fun getObject(array: JSONArray, index: Int): JSONObject? = optJsonObjectAt(array, index)
    fun getObjectAt(array: JSONArray, index: Int): JSONObject? = optJsonObjectAt(array, index)
    fun optObjectAt(array: JSONArray, index: Int): JSONObject? = optJsonObjectAt(array, index)
}
