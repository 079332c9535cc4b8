/*
 * A serializable search query made of free text and a suggested flag, whose search type is one of
 * four constant strings. getBundle and toString call the overridable getSearchType, so a
 * subclass's type shows up in both. getSuggestionQuery turns a suggestion JSON object into a
 * category query when the object has a non-blank tag, and into a plain suggested query otherwise.
 */
package com.brinetia.brinetia.model.models.game

import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import java.io.Serializable
import org.json.JSONObject

open class SearchGameQuery(val query: String, val suggested: Boolean) : Serializable, GameSearchItem {

    open fun getSearchType(): String {
        return if(suggested) SUGGESTED_QUERY_SEARCH else QUERY_SEARCH
    }

    override fun hashCode(): Int {
        return query.hashCode() + suggested.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(other is SearchGameQuery) {
            // hashCode is virtual, so a subclass's tag enters the comparison. A plain query and a
            // category query with the same text and flag are therefore unequal unless the tag
            // hashes to zero.
            return other.suggested == suggested && other.query == query && hashCode() == other.hashCode()
        }

        return false
    }

    open fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("SEARCH_QUERY", query)
        bundle.putString("SEARCH_TYPE", getSearchType())
        return bundle
    }

    open override fun toString() : String {
        return "q:$query,s:$suggested,st:${getSearchType()}"
    }

    companion object {

        const val SUGGESTED_QUERY_SEARCH = "SUGGESTED_QUERY_SEARCH"
        const val SUGGESTED_CATEGORY_SEARCH = "SUGGESTED_CATEGORY_SEARCH"
        const val QUERY_SEARCH = "QUERY_SEARCH"
        const val CATEGORY_SEARCH = "CATEGORY_SEARCH"

        fun getSuggestionQuery(jsonSuggestion: JSONObject): SearchGameQuery {
            val suggestion = JSONParser.parseJSONString(jsonSuggestion, "suggestion")
            val tag = JSONParser.parseJSONString(jsonSuggestion, "tag")

            // A missing, empty or whitespace-only tag falls back to a plain suggested query.
            return when (tag.isNotBlank()) {
                true -> SearchCategoryQuery(suggestion, tag, true)
                else -> SearchGameQuery(suggestion, true)
            }
        }

    }

}
