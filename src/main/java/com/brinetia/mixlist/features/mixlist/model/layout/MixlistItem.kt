/*
 * Describes one row of the mix list and turns its referenced ids into the data its cards show.
 * Each item builder filters itemIds by id type and runs one matcher through mapItemsMatching, so
 * results keep itemIds order and unmatched ids vanish; the size helpers derive the row's DpSize
 * from its optional measurement.
 */
package com.brinetia.mixlist.features.mixlist.model.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import unnamed.GameEntry
import unnamed.IdItem
import unnamed.ItemMeasurement
import unnamed.MixlistLayoutType
import unnamed.ListTitle
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import kotlin.math.min

data class MixlistItem(
    val id: String,
    val type: String,
    val tag: String?,
    val measurement: ItemMeasurement?,
    val title: ListTitle?,
    val itemIds: List<IdItem>,
    val unlock: Long
) {
    /**
     * Both pid and eventId entries go through the same matcher, which checks games before
     * campaigns whatever the entry's type.
     */
    fun referralItems(
        games: ImmutableList<GameEntry>,
        referralCampaigns: ImmutableList<ReferralCampaign>
    ): ImmutableList<Any> = mapItemsMatching(listOf("pid", "eventId"), GameReferralMatcher(games, referralCampaigns))

    fun gameItems(games: ImmutableList<GameEntry>): ImmutableList<Any> =
        mapItemsMatching(listOf("pid"), GameIdMatcher(games))

    fun gemBoostItems(games: ImmutableList<GameEntry>): ImmutableList<Any> =
        mapItemsMatching(listOf("pid"), GemBoostMatcher(games))

    /**
     * Example: itemIds (pid a, eventId e1, pid b) with ids [pid] keep a and b; if only a matches,
     * the result holds one pair, for a.
     */
    fun mapItemsMatching(
        ids: List<String>,
        mapper: (IdItem) -> Any?
    ): ImmutableList<Any> = itemIds
        .filter { it.type in ids }
        .mapNotNull(DelegatingMapper(mapper))
        .toImmutableList()

    @Composable
    fun measuredWidth(): DpSize {
        val deviceWidth = LocalConfiguration.current.screenWidthDp
        // Width is the smaller of screen width and maxWidth: a 411 dp screen with maxWidth 360
        // gives 360, with 500 gives 411; with no measurement it is the screen width and the height
        // is 0.
        val actualWidth = min(deviceWidth, measurement?.maxWidth ?: LocalConfiguration.current.screenWidthDp).toFloat()

        return DpSize(actualWidth.dp, (measurement?.height ?: 0).dp)
    }

    /**
     * Unlike measuredWidth this ignores the screen; a missing measurement gives 0 by 0.
     */
    fun fixedWidth(): DpSize {
        val fixedWidth = measurement?.width ?: 0
        return DpSize(fixedWidth.toFloat().dp, (measurement?.height ?: 0).dp)
    }

    /**
     * Null when no layout type has this type string.
     */
    fun resolveType(): MixlistLayoutType? = MixlistLayoutType.values().firstOrNull { it.type == type }
}
