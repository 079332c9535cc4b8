/*
 * Reads a category's tag, display text and emoji from a JSON object, and packs the tag and the
 * title into a Bundle under "TAG" and "TITLE".
 */
package com.brinetia.brinetia.model.models.game

import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import org.json.JSONObject

open class Category (jsonCategory: JSONObject) : GameSearchItem {
    val tag = JSONParser.parseJSONString(jsonCategory, "tag")
    val title = JSONParser.parseJSONString(jsonCategory, "text")
    val emoji = JSONParser.parseJSONImageString(jsonCategory, "emoji")

    fun getBundle() : Bundle {
        val bundle = Bundle()
        bundle.putString("TAG", tag)
        bundle.putString("TITLE", title)
        return bundle
    }
}
