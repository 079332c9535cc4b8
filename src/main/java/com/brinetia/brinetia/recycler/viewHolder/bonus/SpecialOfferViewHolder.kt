/*
 * Base class for special offer cards, which reports impressions through ImpressionUtilsImpl by
 * delegation. Visibility, position data and tracking all read the same nestedPosition, rowTitle
 * and adapterPosition. Impression tracking and the package number apply only when the bound item
 * is a Game.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.graphics.Rect
import android.view.View
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class SpecialOfferViewHolder(
    protected val view: View
) : SimpleViewHolder<SpecialOffer>(view), Impressionable,
    ImpressionUtils by ImpressionUtilsImpl {

    open var disableImpressions = false
    var nestedPosition: Int? = null
    var rowTitle: String? = null

    private val defaultNestedPosition: Int = -1

    override val isOnScreen: Boolean
        get() {
            val itemViewRect = Rect()
            // The card counts as on screen only when it has a nonzero size and at least half its
            // area is visible. For a 200×100 view that means 10000 visible pixels, so a 200×50
            // visible area passes and 200×40 does not.
            return view.height > 0 &&
                    view.width > 0 &&
                    view.getGlobalVisibleRect(itemViewRect) &&
                    itemViewRect.height() * itemViewRect.width() >= (view.height * view.width) * 0.5f
        }

    override val impressionListData: Triple<Pair<Int, Int>, String, SearchGameQuery?>
        get() = getImpressionListDataLogic(
            nestedPosition ?: -1,
            adapterPosition,
            rowTitle,
            null
        )

    /**
     * Items that are not a Game are never tracked, and a missing nestedPosition is sent as -1.
     */
    override fun trackImpression() {
        (mItem as? Game)?.let { game ->
            trackImpressionLogic(
                view,
                game,
                disableImpressions,
                nestedPosition ?: defaultNestedPosition,
                adapterPosition,
                rowTitle,
                null
            )
        }
    }

    override val packageNumber: String?
        get() = (mItem as? Game)?.packageNumber

    override fun onBind(item: SpecialOffer) {
        super.onBind(item)

        // The flag is assigned only for Game items, so a recycled holder bound to another kind of
        // offer keeps its previous value.
        if (item is Game) {
            disableImpressions = item.isInstall || item.isDiscover || item.isSecretDiscover
        }
    }
}
