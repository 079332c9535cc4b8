/*
 * Room type converters that turn string lists, Campaign, JSONObject and JSONArray values into JSON
 * text and back, using Gson. Each pair must stay symmetric, so a value written by one function can
 * be read by its partner.
 */
package com.brinetia.common.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.game.Campaign
import org.json.JSONArray
import org.json.JSONObject

object Converters {
    //Converts List<String> to/from String
    @TypeConverter
    fun stringsToListOfStrings(value: String?): List<String> {
        // The TypeToken subclass keeps the generic element type, which a plain List class would
        // lose at runtime.
        val listType = object: TypeToken<List<String>>() {}.type
        // A null result from Gson, such as for a null column, becomes an empty list, so callers
        // never receive null here.
        return Gson().fromJson(value, listType) ?: listOf()
    }

    @TypeConverter
    fun listOfStringsToString(list: List<String>?): String {
        return Gson().toJson(list)
    }

    //Converters campaign to/from string
    @TypeConverter
    fun stringToCampaign(value: String?): Campaign? {
        val listType = object: TypeToken<Campaign>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun campaignToString(value: Campaign?): String {
        return Gson().toJson(value)
    }

    //Converts JSONObject to/from string
    @TypeConverter
    fun stringToJsonObject(value: String?): JSONObject? {
        val listType = object: TypeToken<JSONObject>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun jsonObjectToString(value: JSONObject?): String {
        return Gson().toJson(value)
    }
    //Converts JSONArray to/from string
    @TypeConverter
    fun stringToJsonArray(value: String): JSONArray {
        // These two go through the reified helpers, which look up a Gson adapter for the concrete
        // class.
        return fromJson(value)
    }

    @TypeConverter
    fun jsonArrayToString(value: JSONArray): String {
        return toJson(value)
    }
}
