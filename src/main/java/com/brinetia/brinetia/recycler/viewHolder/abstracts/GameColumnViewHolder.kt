/*
 * A game cell inside a nested horizontal list that reports impressions using its parent row's
 * position and title together with its own column position.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.graphics.Rect
import android.view.View
import com.brinetia.brinetia.model.models.impression.ImpressionData

abstract class GameColumnViewHolder(view: View) : GameRowViewHolder(view) {

    var nestedPosition: Int? = null
    var rowTitle: String? = null

    override val impressionListData: ImpressionData
        get() = getImpressionListDataLogic(
            rowPosition = nestedPosition ?: -1,
            columnPosition = adapterPosition,
            title = rowTitle,
            searchQuery = null
        )

    override val isOnScreen: Boolean
        get() {
            val rect = Rect()
            // Half of the view's area. For example, a 200x100 view needs at least 10000 visible
            // pixels to count as on screen.
            val totalArea = view.height * view.width * 0.5f

            return (view.height > 0 && view.width > 0 && view.getGlobalVisibleRect(rect)
                    && rect.height() * rect.width() >= totalArea)
        }
}
