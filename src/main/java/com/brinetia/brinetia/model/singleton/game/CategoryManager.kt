/*
 * Keeps search categories parsed from a JSON payload in process memory. addCategories replaces the
 * whole list and drops entries with blank titles. getCategories returns a fresh list headed by a
 * CategoryTitle entry, or an empty list when none are stored.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.game.Category
import com.brinetia.brinetia.model.models.game.CategoryTitle
import org.json.JSONObject

object CategoryManager {
    private val categories = mutableListOf<Category>()

    fun addCategories(data: JSONObject) {
        clearCategories()
        val categoriesJson = JSONParser.parseJSONArray(data, "searchCategories")
        for (i in 0 until categoriesJson.length()) {
            // Array entries that do not parse to an object are skipped.
            JSONParser.parseJSONObject(categoriesJson, i)?.let {
                val category = Category(it)
                if (category.title.isNotBlank()) categories.add(category)
            }
        }
    }

    fun clearCategories() = categories.clear()

    fun getCategories(): List<Category> {
        val categoriesPlusTitle = mutableListOf<Category>()
        if (categories.isNotEmpty()) {
            categoriesPlusTitle.add(CategoryTitle())
            categoriesPlusTitle.addAll(categories.toList())
        }
        return categoriesPlusTitle
    }

    fun isEmpty(): Boolean = categories.isEmpty()
}
