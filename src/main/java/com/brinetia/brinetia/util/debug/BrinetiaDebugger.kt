/*
 * Keeps a per-type debug log of JSON events in preferences, newest first. storeEvent stamps the
 * event with the current time, prepends it to the list stored under "debugger_" plus the type,
 * trims the list and saves it back. prettyPrintList reads the same list and prints each entry's
 * date and JSON.
 */
package com.brinetia.brinetia.util.debug

import com.google.gson.reflect.TypeToken
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.Date
import java.util.LinkedList
import org.json.JSONObject

object BrinetiaDebugger {
    private const val LIMIT_PER_TYPE = 1_000
    const val TYPE_FOREGROUND_NOTI = "tfn"

    fun storeEvent(o: JSONObject, type: String) {
        // JSONObject.put overwrites any "time" key already in the caller's object.
        o.put("time", System.currentTimeMillis())
        val list = getEventList(type)
        list.add(0, o)
        // One removal per call keeps a list that was within the limit at 1,000. For example, 1,001
        // entries after the insert drops the oldest at the end.
        if (list.size > LIMIT_PER_TYPE) {
            list.removeAt(list.lastIndex)
        }
        PrefUtils.saveList(
            "debugger_$type",
            list
        )
    }

    fun prettyPrintList(type: String) {
        val events = getEventList(type)
        println(
            "Debug events in reverse chronological order for event type: $type"
        )
        // Entries whose time can't be read fall back to 0 and print as the epoch date.
        events.forEach { eventJson ->
            val eventDate = Date(
                JSONParser.parseJSONLong(
                    json = eventJson,
                    key = "time",
                    def = 0
                )
            )
            println("Debug events DATE: $eventDate")
            println("Debug events JSON: $eventJson")
        }
        println("Debug events finished printing for event type: $type")
    }

    fun getEventList(type: String) = PrefUtils.getGenericList(
        "debugger_$type",
        object : TypeToken<LinkedList<JSONObject>>() {}
    )

}
