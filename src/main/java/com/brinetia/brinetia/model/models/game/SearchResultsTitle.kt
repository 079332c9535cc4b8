/*
 * A SearchGame built from an empty JSON object at position 0 that serves as a heading. It picks a
 * string resource from the kind of query and the best-match value, then inserts the query text
 * into that string.
 */
package com.brinetia.brinetia.model.models.game

import android.content.Context
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import org.json.JSONObject

class SearchResultsTitle(searchQuery: SearchGameQuery, bestMatch: String) :
        SearchGame(JSONObject(), searchQuery, 0) {

    private val titleId = pickTitleId(searchQuery, bestMatch)

    @StringRes
    private fun pickTitleId(query: SearchGameQuery, bestMatch: String): Int {
        // A category query wins regardless of bestMatch. For other queries, any value except
        // SIMILAR, including EXACT and unknown strings, gives the top-results heading.
        return when {
            query is SearchCategoryQuery -> R.string.search_top_category
            bestMatch == EXACT -> R.string.search_top_results
            bestMatch == SIMILAR -> R.string.search_similar
            else -> R.string.search_top_results
        }
    }

    fun getTitle(context: Context): String {
        return StringHelper.insertString(context.getString(titleId), searchQuery.query)
    }
}
