package unnamed

import android.content.Context
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import unnamed.JsonUtils.getJsonArray
import unnamed.JsonUtils.getStringOrEmpty
import unnamed.JsonUtils.optInt
import unnamed.JsonUtils.optJsonObject
import unnamed.JsonUtils.optLong
import unnamed.JsonUtils.parseJsonObject
import unnamed.JsonUtils.parseStringList

/**
 * A feature with its on/off state, JSON params and segment. Most getters return a default rather
 * than throw on a missing or mistyped key.
 */
data class JsonConfig(
    val name: String,
    private val enabled: Boolean,
    val params: JSONObject,
    val segment: String
) {
    companion object {
        private const val UNPARSEABLE_INTEGER = -1
    }

    /**
     * Builds a disabled feature with empty params, so most getters return their default.
     */
    constructor(name: String) : this(name, false, JSONObject(), "")

    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * @param paramName: the param to be fetched
     * @return the string value of the given param
     */
    fun getStringParam(paramName: String): String = getStringOrEmpty(this.params, paramName)

    /**
     * @param key : the key to lookup in param JSON
     * @param upperAll : define wether resulting array should be all uppercase or not
     * @return A Set of String values
     */
    fun getStringSetParam(key: String, upperAll: Boolean): Set<String> {
        // Expects params[key] to be an object with a values array, e.g. {"k":{"values":["a","b"]}}
        // gives a and b.
        var listResultArray: List<String> = parseStringList(getJsonArray("values", optJsonObject(key, params)))
        if (upperAll) {
            // Locale.US keeps the casing stable on devices whose language maps i differently, such
            // as Turkish.
            listResultArray = listResultArray.map { it.uppercase(Locale.US) }
        }

        // Duplicates collapse. With upperAll, "us" and "US" become a single "US".
        return listResultArray.toSet()
    }

    /**
     * Retrieves a default string values stored in the res/values/strings.xml resource file unless
     * some custom values are defined inside the feature params json object that corresponds
     * to a certain key
     */
    fun getResourceString(id: Int, context: Context): String {
        // The override key is the resource entry name: a string named greeting is replaced by
        // params "greeting", but only when enabled.
        return getStringOrDefault(context.resources.getResourceEntryName(id), context.getString(id))
    }

    /**
     * @param defaultValue : the value to be returned by default
     * @param key : the key to find into the params JSONObject
     * @return the corresponding integer param if it exists; else the given default value
     */
    fun getIntParam(defaultValue: Int, key: String): Int {
        return optInt(defaultValue, key, params)
    }

    /**
     * @param defaultValue : the value to be returned by default
     * @param paramName: the param to be fetched
     * @return the corresponding long param if it exists; else the given default value
     */
    fun getLongParam(defaultValue: Long, paramName: String): Long = optLong(defaultValue, paramName, this.params)

    /**
     * @param paramName: the param to be fetched
     * @param defaultValue: the value to be returned if the param can't be read as a boolean
     * @return the given boolean param, else the default value
     */
    fun getBooleanParam(paramName: String, defaultValue: Boolean): Boolean {
        return try {
            // getBoolean also accepts the strings "true" and "false" in any case. Anything else
            // falls back to the default.
            val result = this.params.getBoolean(paramName)
            result
        } catch (e : JSONException) {
            defaultValue
        }
    }

    /**
     * @param paramName: the param to be fetched
     * @return if the int param with given name is positive
     */
    fun hasPositiveIntParam(paramName: String): Boolean = optInt(0, paramName, this.params) > 0

    /**
     * @return if this feature lists no extra param
     */
    fun hasNoParams(): Boolean = this.params.length() == 0

    /**
     * @return the lockdown versions listed in the params, [UNPARSEABLE_INTEGER] for entries that aren't numbers
     */
    fun getLockdownVersions(): ArrayList<Int> {
        // Entries are read as strings and truncated: "5.9" becomes 5 and "abc" becomes -1. Float
        // precision turns "16777217" into 16777216.
        val lockdownVersions = parseStringList(getJsonArray("lockdown_versions", this.params))

        val mappedLockdownVersions = ArrayList<Int>(lockdownVersions.size)
        for (lockdownVersion in lockdownVersions) {
            val lockdownVersionFloat = lockdownVersion.toFloatOrNull()
            if (lockdownVersionFloat == null) {
                mappedLockdownVersions.add(UNPARSEABLE_INTEGER)
                continue
            }
            mappedLockdownVersions.add(lockdownVersionFloat.toInt())
        }
        return mappedLockdownVersions
    }

    /**
     * @param paramName: the param to be fetched
     * @return a JSONObject representation of the complex param
     */
    fun getParamObject(paramName: String): JSONObject? {
        return try {
            // Gson serializes a JSONObject through its fields, giving {"nameValuePairs":{...}}.
            // The inner object is returned. A missing param yields null.
            val parsed = Gson().toJson(this.params[paramName])
            val parsedParam = parseJsonObject(parsed)
            optJsonObject("nameValuePairs", parsedParam)
        } catch (ignored: JSONException) {
            null
        }
    }

    /**
     * Unlike the other getters, this one honours enabled: a disabled feature always returns
     * defaultValue.
     */
    fun getStringOrDefault(key: String, defaultValue: String): String {
        // If the feature is disabled use the default value
        if (!this.enabled) return defaultValue

        return try {
            // Non-string values come back as text, e.g. 5 gives "5". An empty string counts as
            // unset, like a missing key.
            this.params.getString(key).ifEmpty { null } ?: defaultValue
        } catch (e : JSONException) {
            defaultValue
        }
    }

    /**
     * Prints as Feature(...), not JsonConfig(...), and prints all params in full.
     */
    override fun toString(): String =
        "Feature(name=$name, enabled=$enabled, params=$params, segment=$segment)"
}
