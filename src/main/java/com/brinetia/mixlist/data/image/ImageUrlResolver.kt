/*
 * Collects image URLs for the games shown in mixlist sections and passes them to the ImageLoader
 * in one preload call. Each section type picks its image field, falling back when a field is
 * empty. URLs go into an insertion-ordered set, so a URL shared by several sections is preloaded
 * once, in first-seen order.
 */
package com.brinetia.mixlist.data.image

import unnamed.Game
import unnamed.ImageLoader
import unnamed.ImageSettings
import unnamed.MixlistImagePrefetcher
import unnamed.MixlistSection
import unnamed.SectionItemType
import unnamed.SectionType

/**
 * Implementation of [MixlistImagePrefetcher]. Prefetches images for visible games and updates
 * the [ImageLoader].
 *
 * @property source The [ImageLoader].
 * @property settings The [ImageSettings].
 */
internal class ImageUrlResolver(
    private val source: ImageLoader,
    private val settings: ImageSettings,
) : MixlistImagePrefetcher {

    override suspend fun prefetch(
        mixlist: List<MixlistSection>,
        visibleGames: List<Game>,
        maxItems: Int,
        maxItemsPerRow: Int,
    ) {
        val urls = mutableSetOf<String>()
        // If two visible games share a package id, the later one wins; section items with no
        // matching visible game are dropped.
        val gamesMap = visibleGames.associateBy { it.packageId }

        // maxItems caps sections, and maxItemsPerRow caps raw items before the PackageId filter,
        // so with a cap of 3 and items [PackageId, other, PackageId, PackageId] only two games are
        // considered.
        mixlist.take(maxItems).forEach { mixlistEntry ->
            val itemsMapped = mixlistEntry
                .items
                .take(maxItemsPerRow)
                .filter { it.type == SectionItemType.PackageId.type }
                .map { it.value }
                .mapNotNull { gamesMap[it] }

            when (mixlistEntry.type) {
                SectionType.Pinned.type -> {
                    itemsMapped
                        .firstOrNull()
                        ?.run {
                            if (settings.useAlternatePinnedImage()) alternatePinnedImageUrl else pinnedImageUrl
                        }
                        ?.let { urls += it }
                }

                SectionType.GameList.type -> {
                    // A missing display or itemSize counts as 0; only sizes above 250, such as
                    // 300, prefer the large banner.
                    val isLargeItem = (mixlistEntry.display?.itemSize ?: 0) > 250
                    urls += itemsMapped.map {
                        return@map when {
                            isLargeItem && !it.largeBannerUrl.isNullOrEmpty() -> it.largeBannerUrl
                            !it.bannerUrl.isNullOrEmpty() -> it.bannerUrl
                            // neither banner is set, fall back to the icon
                            else -> it.iconUrl.takeIf(String::isNotEmpty)
                        }
                    }.filterNotNull()
                }

                SectionType.Boosted.type,
                SectionType.Game.type,
                SectionType.KeepPlaying.type,
                -> {
                    urls += itemsMapped.map {
                        // Built for every item but invoked only when featuredImageUrl is null or
                        // empty; a null result is then dropped.
                        val fallback = ImageUrlLazy(it)
                        return@map if (it.featuredImageUrl.isNullOrEmpty()) fallback() else it.featuredImageUrl
                    }.filterNotNull()
                }

                SectionType.ComingSoon.type -> {
                    urls += itemsMapped
                        .map {
                            it.iconUrl.takeIf(String::isNotEmpty)
                        }
                        .filterNotNull()
                }
            }
        }
        // Called once even when no URLs were found, with an empty list.
        source.preload(urls.toList())
    }
}
