/*
 * Tracks one analytics event per navigation click: the name is NAVIGATION_CLICK_ plus the item's
 * destination, e.g. NAVIGATION_CLICK_home for destination home, with navigationId and destination
 * as properties.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import kotlin.Pair
/**
 * Logs the click event of a MixlistCard.
 * @param [item] the item clicked.
 * */
internal suspend fun NavigationClickLogger(
    viewModel: MixlistViewModel,
    item: NavigationItem
) {
    viewModel.analyticsLogger.track(
        "NAVIGATION_CLICK_${item.destination}",
        mapOf(
            *arrayOf(
                Pair("navigationId", item.id),
                Pair("destination", item.destination)
            )
        )
    )
}
