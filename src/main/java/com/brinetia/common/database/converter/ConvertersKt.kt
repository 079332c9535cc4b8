/*
 * Reified helpers that resolve a Gson adapter for the concrete class and use it to read or write
 * one value.
 */
package com.brinetia.common.database.converter

import com.google.gson.Gson

inline fun <reified T: Any> fromJson(value: String): T {
    val gson = Gson()
    val jsonAdapter = gson.getAdapter(T::class.java)
    return jsonAdapter.fromJson(value)
}

inline fun <reified T: Any> toJson(value: T?): String {
    // Null returns before any Gson instance or adapter is created.
    if (value == null) {
        return ""
    }
    val gson = Gson()
    val jsonAdapter = gson.getAdapter(T::class.java)
    return jsonAdapter.toJson(value)
}
