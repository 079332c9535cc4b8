/*
 * A bindable game row that tracks its own impressions, delegating the logic to the
 * ImpressionUtilsImpl object. onBind records whether impressions are disabled for the bound game.
 * trackImpression then passes that flag along with the row and column positions, using
 * column-style positions when the holder is a GameColumnViewHolder.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.models.impression.ImpressionData
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class GameRowViewHolder(protected val view: View) : SimpleViewHolder<Game>(view),
    Impressionable, ImpressionUtils by ImpressionUtilsImpl {

    /**
     * Recomputed on every onBind and passed to trackImpressionLogic, so it reflects the most
     * recently bound game.
     */
    open var disableImpressions: Boolean = false

    override val impressionListData: ImpressionData
        get() = getImpressionListDataLogic(
            rowPosition = adapterPosition,
            columnPosition = null,
            title = null,
            searchQuery = null
        )

    override val packageNumber: String?
        get() = mItem?.packageNumber

    override val isOnScreen: Boolean
        get() = isOnScreenLogic(view)

    override fun trackImpression() {
        // A column holder reports its parent row as rowPosition (-1 when nestedPosition is null)
        // and its own adapter position as the column, while a plain row has no column.
        if (this is GameColumnViewHolder) {
            trackImpressionLogic(
                view = view,
                mItem = mItem,
                disableImpressions = disableImpressions,
                rowPosition = nestedPosition ?: defaultColumnPosition,
                colPosition = adapterPosition,
                title = rowTitle,
                searchQuery = null
            )
        } else {
            trackImpressionLogic(
                view = view,
                mItem = mItem,
                disableImpressions = disableImpressions,
                rowPosition = adapterPosition,
                colPosition = null,
                title = null,
                searchQuery = null
            )
        }
    }

    override fun onBind(item: Game) {
        super.onBind(item)
        item.let {
            // Install, discover and secret-discover entries have impressions disabled.
            disableImpressions =
                (it.isInstall || it.isDiscover || it.isSecretDiscover)
        }
    }

    companion object {
        private const val defaultColumnPosition = -1
    }
}
