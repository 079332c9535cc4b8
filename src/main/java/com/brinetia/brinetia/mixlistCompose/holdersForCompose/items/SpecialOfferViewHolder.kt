/*
 * Base holder for a special offer tile that reports impressions. onBind stores the offer, while
 * the caller sets nestedPosition and rowTitle directly. The impression properties and
 * trackImpression read this shared state and pass it to helpers delegated to ImpressionUtilsImpl,
 * using -1 as the position when none is set.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.graphics.Rect
import android.view.View

import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils

abstract class SpecialOfferViewHolder(protected val view: View) : Impressionable,
    ImpressionUtils by ImpressionUtilsImpl {

    var mItem: SpecialOffer? = null
    var nestedPosition: Int? = null
    var rowTitle: String? = null
    open var disableImpressions = false
    private val defaultPosition = -1

    open fun onBind(item: SpecialOffer?) {
        // A null item keeps the previously bound item. Only games set the flag, which turns
        // impressions off for install, discover and secret-discover games.
        if (item != null) {
            mItem = item
            if (item is Game) {
                disableImpressions = item.isInstall || item.isDiscover || item.isSecretDiscover
            }
        }
    }

    override val impressionListData: Triple<Pair<Int, Int>, String, SearchGameQuery?>
        get() = getImpressionListDataLogic(
            nestedPosition ?: defaultPosition, 0, rowTitle, null
        )

    override val packageNumber: String?
        get() = if (mItem is Game) {
            (mItem as Game).packageNumber
        } else {
            null
        }

    // Counts as on screen when at least half of the view's area is visible
    override val isOnScreen: Boolean
        get() {
            val rect = Rect()
            // Example: a 100 by 200 view needs 10000 visible pixels, so a visible rect of 100 by
            // 90 (9000) fails. A view with zero width or height always fails.
            return view.height > 0 && view.width > 0 && view.getGlobalVisibleRect(rect) &&
                rect.height() * rect.width() >= view.height * view.width * 0.5f
        }

    override fun trackImpression() {
        // Offers that are not games are never tracked.
        if (mItem is Game) {
            trackImpressionLogic(
                view,
                mItem as Game,
                disableImpressions,
                nestedPosition ?: defaultPosition,
                0,
                rowTitle,
                null
            )
        }
    }
}
