/*
 * Holds one named feature flag and a JSON object of parameters, and reads typed values from it
 * through JSONParser helpers. String lookups return the caller's fallback when the feature is
 * disabled. Java serialization swaps in a private holder that stores the params as JSON text and
 * rebuilds a Feature when read back.
 */
package com.brinetia.common.model.models.feature

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.brinetia.common.util.json.JSONParser
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmOverloads

class Feature constructor(val name: String, val enabled: Boolean, internal val params: JSONObject) : Serializable {

    constructor(name: String, enabled: Boolean): this(name, enabled, JSONObject())

    /**
     * Looks only at params and ignores enabled, so a disabled feature that has params is not
     * empty.
     */
    val isEmpty: Boolean get() = params.length() == 0

    /**
     * The resource's entry name becomes the param key, for example "title" for R.string.title. The
     * resource's text is the fallback, so a disabled feature always yields that text.
     */
    fun getStringById(context: Context, @StringRes id: Int): String {
        val name = context.resources.getResourceEntryName(id)
        val default = context.getString(id)
        return getStringOrDefault(name, default)
    }

    fun getBooleanParam(paramName: String, default: Boolean = false): Boolean {
        return JSONParser.parseJSONBooleanWithDefault(params, paramName, default)
    }

    @Deprecated("Access feature params only with the methods on the Feature class")
    fun getParams(): JSONObject {
        return params
    }

    fun getBooleanFromIntParam(paramName: String): Boolean {
        // Any integer above zero gives true, while zero and negative values give false.
        return JSONParser.parseJSONInteger(params, paramName) > 0
    }

    /**
     * Expects the param to be an object with a "values" array. Upper-casing uses Locale.US, so the
     * device locale has no effect, and the set merges duplicates: ["a","A"] with capitalize gives
     * {"A"}.
     */
    fun getStringSetFromListParam(paramName: String, capitalize: Boolean = false): Set<String> {
        val listJson = JSONParser.parseJSONObject(params, paramName)
        val jsonArray = JSONParser.parseJSONArray(listJson, "values")
        val stringArray = JSONParser.convertJSONArrayToStringArray(jsonArray)
        val resultList = if (capitalize) stringArray.map { it.uppercase(Locale.US) } else stringArray
        return resultList.toSet()
    }

    /**
     * Gives Java callers a one-argument overload that uses 0 as the default.
     */
    @JvmOverloads
    fun getIntParam(paramName: String, default: Int = 0): Int {
        return JSONParser.parseJSONIntegerWithDef(params, paramName, default)
    }

    fun getIntegerList(paramName: String): List<Int> {
        val list = JSONParser.parseJSONArray(params, paramName)
        val stringArray = JSONParser.convertJSONArrayToStringArray(list)
        // Each entry is parsed as a float and then truncated, so "2.9" becomes 2. Entries that
        // don't parse become -1, so the result always has the same length as the array.
        return stringArray.map { it.toFloatOrNull()?.toInt() ?: -1 }
    }

    fun getLongParam(paramName: String, default: Long = 0): Long {
        return JSONParser.parseJSONLong(params, paramName, default)
    }

    fun getObjectParam(paramName: String): JSONObject? {
        return try {
            // params[paramName] throws JSONException for a missing key, which returns null.
            // Otherwise Gson writes the value as JSON text, which is parsed again, and the inner
            // "nameValuePairs" object is read from it.
            val rawJson = Gson().toJson(params[paramName])
            val objectJson = JSONParser.parseJSONObjectFromString(rawJson)
            JSONParser.parseJSONObject(objectJson, "nameValuePairs")
        } catch (e: JSONException) {
            null
        }
    }

    fun getStringOrDefault(paramName: String, default: String): String {
        // When disabled, the feature returns default without looking at params.
        return if (!enabled) default else JSONParser.parseJSONStringNullable(params, paramName) ?: default
    }

    fun getStringParam(paramName: String): String {
        return JSONParser.parseJSONString(params, paramName)
    }

    // JSONObject is not Serializable, so Java serialization writes the params as their JSON text.
    private fun writeReplace(): Any = SerializedFeature(name, enabled, params.toString())

    /**
     * Only writeReplace creates this holder; readResolve parses the stored text into a new
     * JSONObject.
     */
    private class SerializedFeature(val name: String, val enabled: Boolean, val params: String) : Serializable {
        private fun readResolve(): Any = Feature(name, enabled, JSONObject(params))
    }
}
