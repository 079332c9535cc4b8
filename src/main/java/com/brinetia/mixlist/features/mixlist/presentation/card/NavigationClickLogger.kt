package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.MixlistNavigationItem
import unnamed.MixlistViewModel
import kotlinx.coroutines.CoroutineScope as n83
import kotlin.Pair as oxc
/**
 * Logs the click event of a MixlistCard.
 * @param [item] the item clicked.
 * */
internal suspend fun com.brinetia.mixlist.features.mixlist.presentation.card.NavigationClickLogger(
    viewModel: MixlistViewModel,
    item: MixlistNavigationItem
) {
    // The event name embeds destination, and the same value is also sent as a property alongside
    // navigationId.
    viewModel.analytics.track(
        "NAVIGATION_CLICK_${item.destination}",
        mapOf(
            *arrayOf(
                oxc("navigationId", item.navigationId),
                oxc("destination", item.destination)
            )
        )
    )
}
