/*
 * Extensions that copy a Bundle's entries into a JSONObject or Map, or parse string entries as
 * numbers or booleans.
 */
package com.brinetia.brinetia.extension

import android.os.Bundle
import org.json.JSONObject

fun Bundle.toJson(): JSONObject {
    val res = JSONObject()
    for (key in this.keySet()) {
        res.put(key, this.get(key))
    }
    return res
}

fun Bundle.toMap(): Map<String, Any> {
    val res = mutableMapOf<String, Any>()
    for (key in this.keySet()) {
        res[key] = this.get(key) ?: ""
    }

    return res
}

fun Bundle.getIntFromString(key: String, defaultValue: Int): Int {
    // "3.7" becomes 3 by truncation; missing or non-numeric strings give defaultValue.
    return getString(key)?.toDoubleOrNull()?.toInt() ?: defaultValue
}

fun Bundle.getBooleanFromString(key: String): Boolean {
    return getString(key)?.toBoolean() ?: false
}
