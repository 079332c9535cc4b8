package com.brinetia.common.extension

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Converts any [Any] instance into a [JSONObject] (mainly used on logEvent or generic json utilities)
 *
 * @return JSONObject the object instance containing the struct instance
 */
fun<T> T.toJSONObject(): JSONObject {
    // Any serialisation or parse failure yields an empty object instead of throwing.
    return try {
        JSONObject(Gson().toJson(this)) //Returns base json struct
    } catch(error: Throwable) {
        JSONObject() //Defaults to empty JSONObject instance
    }
}
