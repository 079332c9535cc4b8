package com.brinetia.common.util.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList

object JSONParser {
    /**
     * reads in a JSON object
     * checks to see if the key exists
     * if it does, return true; otherwise, return false
     * @param json JSONObject to be read in
     * @param key key to be checked
     * @return boolean
     */
    fun exists(json: JSONObject, key: String?): Boolean {
        // isNull is true both for a missing key and for an explicit JSON null.
        return !json.isNull(key)
    }

    /**
     * reads in a JSONObject and binds it's value with a string key to a map
     * @param json: object to be read in
     * @param key: key to be checked for string
     * @return a Map of key-value pairs
     */
    fun parseJSONMap(json: JSONObject?, key: String?): Map<String, String> {
        // The value is read as a string and reparsed, so a nested object and a string holding JSON
        // both work.
        val jsonObject = parseJSONObject(json, key)

        val result = HashMap<String, String>()

        if (jsonObject == null) {
            return result
        }

        // Nested values become their JSON text through toString.
        for (uname in jsonObject.keys()) {
            try {
                result[uname] = jsonObject.get(uname).toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * reads in a JSONArray and parses it into a List<Int>
     * @param array: array to be read in
     * @return a List
     */
    fun convertJSONArrayToIntArray(array: JSONArray?): List<Int> {
        val result: MutableList<Int> = LinkedList()
        if (array == null) {
            return result
        }
        try {
            val size = array.length()
            // An unconvertible element stops the loop, so the list holds only the elements before
            // it.
            for (i in 0 until size) {
                val next = array.getInt(i)
                result.add(next)
            }
        } catch (e: JSONException) {
            return result
        }
        return result
    }

    /**
     * reads in a JSONArray and parses it into a List<String>
     * @param array: array to be read in
     * @return a List
     */
    fun convertJSONArrayToStringArray(array: JSONArray?): List<String> {
        val result: MutableList<String> = LinkedList()
        if (array == null) {
            return result
        }
        try {
            val size = array.length()
            // Numbers and booleans are coerced to their string form; a JSON null stops the loop
            // like any other failure.
            for (i in 0 until size) {
                val next = array.getString(i)
                result.add(next)
            }
        } catch (e: JSONException) {
            return result
        }
        return result
    }

    /**
     * reads in a JSONArray and an int,
     * returns a JSONObject that corresponds to that int
     * @param array JSONArray to be read in
     * @param location int location of the string
     * @return JSONObject
     */
    fun parseJSONObject(array: JSONArray?, location: Int): JSONObject? {
        var temp: JSONObject? = null
        if (array != null) {
            try {
                // Returns null for a non-object element or an index outside the array.
                temp = array.getJSONObject(location)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a JSONObject that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @return JSONObject
     */
    fun parseJSONObject(json: JSONObject?, key: String?): JSONObject? {
        var temp: JSONObject? = null
        if (json != null && key != null) {
            try {
                // Fails to null when the value is absent or its text is not a JSON object.
                temp = JSONObject(json.getString(key))
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a String and creates a JSONObject with it
     * @param jsonString String representation of object
     * @return JSONObject
     */
    fun parseJSONObjectFromString(jsonString: String?): JSONObject {
        // Null or malformed text yields an empty object, never an exception.
        return if (jsonString == null) {
            JSONObject()
        } else try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /**
     * reads in a JSONObject and a key, returns a JSONArray that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @return JSONArray
     */
    fun parseJSONArray(json: JSONObject?, key: String?): JSONArray {
        // A missing or non-array value yields a new empty array, not null.
        var temp = JSONArray()
        if (json != null && key != null) {
            try {
                temp = json.getJSONArray(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONArray and an int,
     * returns a String that corresponds to that int
     * @param json JSONArray to be read in
     * @param location int location of the string
     * @return String
     */
    fun parseJSONString(json: JSONArray?, location: Int): String {
        var temp = ""
        if (json != null) {
            try {
                temp = json.getString(location)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a String that corresponds to that key
     * @param json JSONObject to be read in
     * @param key string key of the object
     * @param defaultString returned when the value is missing or empty
     * @return String
     */
    fun parseJSONString(json: JSONObject?, key: String?, defaultString: String = ""): String {
        var temp = defaultString
        if (json != null && key != null) {
            try {
                val str = json.getString(key)
                // An empty string counts as missing and gives defaultString.
                temp = str.ifEmpty { defaultString }
            } catch (e: JSONException) {
                return defaultString
            }
        }
        return temp
    }

    /**
     * Returns null for a missing key or an empty string, never "".
     */
    fun parseJSONStringNullable(json: JSONObject?, key: String?): String? {
        var temp: String? = null
        if (json != null && key != null) {
            try {
                val str = json.getString(key)
                if (str.isNotEmpty()) {
                    temp = str
                }
            } catch (e: JSONException) {
                return temp
            }
        }
        return temp
    }

    /**
     * Method to parse a long value from a given JSON object given the specified key
     * if the method is unable to find the value because of any parsing or empty exceptions,
     * it will return the default value
     * @param json JSONObject to parse the value from
     * @param key Key to check in the given JSON Object
     * @param def Default value to be returned in case any exception occurs
     * @return Long
     */
    fun parseJSONLong(json: JSONObject?, key: String?, def: Long = 0): Long {
        var temp: Long = def
        if (json != null && key != null) {
            try {
                // Numeric strings and doubles are coerced by getLong; a non-numeric value gives
                // def.
                temp = json.getLong(key)
            } catch (e: JSONException) {
                return def
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a boolean that corresponds to that key
     * @param json JSONObject to be read in
     * @param key string key of the object
     * @return boolean
     */
    fun parseJSONBoolean(json: JSONObject?, key: String?): Boolean {
        var temp = false
        if (json != null && key != null) {
            try {
                // getBoolean also accepts the strings "true" and "false"; anything else leaves
                // false.
                temp = json.getBoolean(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a boolean that corresponds to that key
     * providing a default
     * @param json JSONObject to be read in
     * @param key string key of the object
     * @param def value to return if the key is not found
     * @return boolean
     */
    fun parseJSONBooleanWithDefault(json: JSONObject?, key: String?, def: Boolean): Boolean {
        var temp = def
        if (json != null && key != null) {
            try {
                // Same coercion as parseJSONBoolean, but falls back to def instead of false.
                temp = json.getBoolean(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONArray and an int,
     * returns a String that corresponds to that int
     * @param json JSONArray to be read in
     * @param location int location of the string
     * @return String
     */
    fun parseJSONImageString(json: JSONArray?, location: Int): String {
        var temp = ""
        if (json != null) {
            try {
                // Same behavior as parseJSONString for arrays; an empty string on any failure.
                temp = json.getString(location)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a String that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @return String
     */
    fun parseJSONImageString(json: JSONObject?, key: String?): String {
        var temp = ""
        if (json != null && key != null) {
            try {
                // Unlike parseJSONString, an empty stored string is returned as is.
                temp = json.getString(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns an int that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @return int
     */
    fun parseJSONInteger(json: JSONObject?, key: String?): Int {
        // Missing or non-numeric values give 0, which callers cannot tell from a stored 0.
        return parseJSONIntegerWithDef(json, key, 0)
    }

    /**
     * reads in a JSONObject and a key, returns an int that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @param def value to return if the key is not found
     * @return int
     */
    fun parseJSONIntegerWithDef(json: JSONObject?, key: String?, def: Int): Int {
        var temp = def
        if (json != null && key != null) {
            try {
                // getInt truncates a double such as 2.9 to 2 and parses numeric strings.
                temp = json.getInt(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }

    /**
     * reads in a JSONObject and a key, returns a double that corresponds to that key
     * @param json object to be read in
     * @param key string key of the object
     * @return double
     */
    fun parseJSONDouble(json: JSONObject?, key: String?): Double {
        var temp = 0.0
        if (json != null && key != null) {
            try {
                // Missing or non-numeric values give 0.0.
                temp = json.getDouble(key)
            } catch (e: JSONException) {
            }
        }
        return temp
    }
}
