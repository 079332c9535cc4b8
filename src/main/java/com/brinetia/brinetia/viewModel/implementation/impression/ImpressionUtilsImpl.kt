/*
 * Checks whether at least half of a view's height is visible and records game impressions through
 * ImpressionManager. Each impression is keyed by offer and network id and carries its position in
 * the list, its title and the search query.
 */
package com.brinetia.brinetia.viewModel.implementation.impression

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.singleton.impression.ImpressionManager
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils

object ImpressionUtilsImpl : ImpressionUtils {
    override fun isOnScreenLogic(view: View): Boolean {
        val bounds = Rect()
        // Views of zero height count as off screen; otherwise a zero visible height would pass the
        // comparison against zero.
        val isOnScreen = view.height > 0 && view.getGlobalVisibleRect(bounds)
        val threshold = 0.5f
        // For example, for a 200 px view, 120 px visible passes (120 >= 100) while 90 px fails.
        return isOnScreen && bounds.height() >= (view.height * threshold)
    }

    override fun trackImpressionLogic(
        view: View,
        mItem: Game?,
        disableImpressions: Boolean,
        rowPosition: Int,
        colPosition: Int?,
        title: String?,
        searchQuery: SearchGameQuery?
    ) {
        // Items missing either id are skipped entirely: no link is sent and no impression is
        // added.
        if (mItem != null && mItem.offerId.hasContents() && mItem.networkId.hasContents()) {
            // For example, offer "A" and network "B" give the key "A_B".
            val key = mItem.offerId + "_" + mItem.networkId
            ImpressionManager.sendImpressionLink(
                view.context,
                mItem.packageNumber ?: ""
            )
            // The impression link has already been sent at this point, so disabling impressions
            // only prevents the call to addImpression.
            if (disableImpressions) {
                Log.d("imp", "Disabled impression for $key")
                return
            }

            ImpressionManager.addImpression(key, getImpressionListDataLogic(rowPosition, colPosition, title, searchQuery))
        }
    }

    override fun getImpressionListDataLogic(
        rowPosition: Int,
        columnPosition: Int?,
        title: String?,
        searchQuery: SearchGameQuery?
    ): Triple<Pair<Int, Int>, String, SearchGameQuery?> {
        // A missing column reads as -1 and a missing title as an empty string.
        return Triple(Pair(rowPosition, columnPosition ?: -1), title ?: "", searchQuery)
    }
}
