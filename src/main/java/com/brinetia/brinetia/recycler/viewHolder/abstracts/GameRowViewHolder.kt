package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class GameRowViewHolder(protected val view: View) : SimpleViewHolder<Game>(view),
    Impressionable, ImpressionUtils by ImpressionUtilsImpl {

    /**
     * Set from the bound game on each bind; when true, impressions are not tracked.
     */
    open var disableImpressions: Boolean = false

    override fun getImpressionListData(): Triple<Pair<Int, Int>, String, SearchGameQuery> {
        return getImpressionListDataLogic(
            rowPosition = adapterPosition,
            columnPosition = null,
            title = null,
            searchQuery = null
        )
    }

    override fun getPackageNumber(): String? {
        return mItem?.packageNumber
    }

    override fun isOnScreen(): Boolean {
        return isOnScreenLogic(view)
    }

    override fun trackImpression() {
        // Column holders report the parent row position and title, falling back to -1 when no row
        // position was handed down; plain rows report only their own position.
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

    override fun onBind(item: Game?) {
        super.onBind(item)
        // A null item leaves disableImpressions at its previous value, so a recycled holder keeps
        // the last game's setting.
        item?.let {
            // Installed, discover and secret discover games are excluded from impression tracking.
            disableImpressions =
                (it.isInstall || it.isDiscover || it.isSecretDiscover)
        }
    }

    companion object {
        private const val defaultColumnPosition = -1
    }
}
