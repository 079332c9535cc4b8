/*
 * Takes the first two items of each list, sets their type, title and index in place, and returns
 * the four in order: the first pair, then the second pair.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem

fun updateMixlistItems(firstItems: List<MixlistItem>, secondItems: List<MixlistItem>, lightningTitle: String, bonusTitle: String) : List<MixlistItem> {
    val loadedItems: MutableList<MixlistItem> = mutableListOf()

    // Each list needs at least two items, or this indexing throws IndexOutOfBoundsException.
    val showRecommendedAndMistiTitle = firstItems[0]
    val activitySection = firstItems[1]
    val showActivityTitle = secondItems[0]
    val placeholderBoosterView = secondItems[1]

        // These writes change the caller's own objects, because the returned list holds the same
        // references.
        showRecommendedAndMistiTitle.type = 1
        showRecommendedAndMistiTitle.title = lightningTitle
        activitySection.index = 0

    showActivityTitle.index = 1
    placeholderBoosterView.type = 0
    placeholderBoosterView.title = bonusTitle

    loadedItems.addAll(listOf(showRecommendedAndMistiTitle, activitySection, showActivityTitle,
        placeholderBoosterView))

    return loadedItems
}
