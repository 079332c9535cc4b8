package com.brinetia.game.data.local.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.IdItem

/**
 * The type converters of the game database's mixlist items; the item ids are stored as JSON
 * through Gson.
 */
class Converters {
    companion object {
        /** A game's image list as the JSON text of other_image_url_list ("null" for none). */
        @JvmStatic
        fun fromList(list: List<String>?): String = Gson().toJson(list)

        @JvmStatic
        fun toList(json: String?): List<String>? =
            json?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

        /** A mixlist item's item_ids text back as its id items (empty for none). */
        @JvmStatic
        fun toIdItems(json: String?): List<IdItem> =
            json?.let { Gson().fromJson<List<IdItem>>(it, IdItemListType().type) } ?: emptyList()
    }
}
