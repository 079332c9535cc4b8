/*
 * Contract for impression tracking of game list items: one method packs a row, optional column,
 * title and query into a position pair, string and query; another records a view's impression
 * unless disabled; a third checks on-screen visibility.
 */
package com.brinetia.brinetia.viewModel.interfaces.impression

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import kotlin.Pair
import kotlin.Triple

interface ImpressionUtils {

    fun getImpressionListDataLogic(
        rowPosition: Int,
        columnPosition: Int?,
        title: String?,
        searchQuery: SearchGameQuery?
    ): Triple<Pair<Int, Int>, String, SearchGameQuery?>

    fun trackImpressionLogic(
        view: View,
        mItem: Game?,
        disableImpressions: Boolean,
        rowPosition: Int,
        colPosition: Int?,
        title: String?,
        searchQuery: SearchGameQuery?
    )

    fun isOnScreenLogic(view: View): Boolean
}
