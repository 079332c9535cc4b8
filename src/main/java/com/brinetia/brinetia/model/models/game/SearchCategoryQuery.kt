/*
 * Extends a search query with a category tag and looks up that category's emoji in CategoryManager
 * once, during construction. The bundle, the search type, equality, the hash and the string form
 * each add the tag to what the base query produces.
 */
package com.brinetia.brinetia.model.models.game

import android.os.Bundle
import com.brinetia.brinetia.model.singleton.game.CategoryManager

open class SearchCategoryQuery(query: String, val tag: String, suggested: Boolean) :
        SearchGameQuery(query, suggested) {

    val emoji = findEmoji()

    private fun findEmoji(): String {
        val category = CategoryManager.getCategories().firstOrNull {
            it.tag == tag
        }

        return category?.emoji ?: ""
    }

    override fun getBundle(): Bundle {
        val bundle = super.getBundle()
        bundle.putString("TAG", tag)
        return bundle
    }

    override fun getSearchType(): String {
        return if(suggested) SUGGESTED_CATEGORY_SEARCH else CATEGORY_SEARCH
    }

    /**
     * A tag that is not among the loaded categories gets an empty emoji, so the query counts as
     * invalid.
     */
    fun isValid(): Boolean {
        return tag.isNotBlank() && emoji.isNotBlank()
    }

    override fun hashCode(): Int {
        return super.hashCode() + tag.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // super.equals accepts any SearchGameQuery, so the type check here also requires the other
        // object to carry a tag.
        return super.equals(other) && other is SearchCategoryQuery && other.tag == tag
    }

    override fun toString(): String {
        return super.toString() + ",t:$tag"
    }
}
