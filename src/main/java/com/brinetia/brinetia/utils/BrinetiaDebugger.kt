/*
 * Keeps a capped, newest-first log of JSON events per type in preferences, stored under the prefix
 * plus the type, and prints it to standard output. storeEvent stamps the event with the time,
 * prepends it, trims the list and saves it; prettyPrintList reads the same key back.
 */
package com.brinetia.brinetia.utils

import com.google.gson.reflect.TypeToken
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import java.util.Date
import java.util.LinkedList
import org.json.JSONObject

object BrinetiaDebugger {
    const val TYPE_FOREGROUND_NOTI = "tfn"
    private const val DEBUGGER_PREFIX = "debugger_"
    private const val MAX_LIST_SIZE = 1000

    private fun getEventList(type: String): MutableList<JSONObject> = PrefUtils.getGenericList("$DEBUGGER_PREFIX$type", object: TypeToken<LinkedList<JSONObject>>(){}) ?: mutableListOf()

    fun prettyPrintList(type: String) {
        val eventList = getEventList(type)
        System.out.println("Debug events in reverse chronological order for event type: $type")
        eventList.forEach {
            val date = Date(JSONParser.parseJSONLong(it, "time", 0L))
            System.out.println("Debug events DATE: $date")
            System.out.println("Debug events JSON: $it")
        }
        System.out.println("Debug events finished printing for event type: $type")
    }

    fun storeEvent(o: JSONObject, type: String) {
        o.put("time", System.currentTimeMillis())
        val eventList = getEventList(type)

        // The newest event goes first, so removing the last index drops the oldest. A full list
        // goes from 1000 to 1001 entries after the add and back to 1000 after the single removal.
        eventList.add(0, o)
        if (eventList.size > MAX_LIST_SIZE) {
            eventList.removeAt(eventList.lastIndex)
        }

        PrefUtils.saveList(DEBUGGER_PREFIX + type, eventList)
    }
}
