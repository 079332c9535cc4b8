/*
 * Draws one mixlist entry as a lazy-list item. Instances are the item-content function, called
 * with the item scope, an index, the composer and a change mask. It first merges the change flags
 * for scope and index and skips when both are unchanged. Otherwise it takes the entry at index,
 * resolves its type and emits the matching composable inside a replaceable group of its own. Game
 * lists are filtered per item from the shared games, scroll state comes from layoutsByKey by item
 * id, and sectionTitle goes to every game-based composable.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyListState
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem2
import com.brinetia.mixlist.features.mixlist.presentation.card.GameCard
import com.brinetia.mixlist.features.mixlist.presentation.card.GameItem
import com.brinetia.mixlist.features.mixlist.presentation.card.MixlistCard
import com.brinetia.mixlist.features.mixlist.presentation.list.CategorySection
import com.brinetia.mixlist.features.mixlist.presentation.list.GameCarouselSection
import com.brinetia.mixlist.features.mixlist.presentation.list.GameListSection
import com.brinetia.mixlist.features.mixlist.presentation.list.GameRotationCardContent
import com.brinetia.mixlist.features.mixlist.presentation.list.GameSponsoredBannerContent
import kotlinx.collections.immutable.ImmutableList

class MixlistItemRenderer(
    val items: ImmutableList<MixlistItem2>,
    val layoutsByKey: Map<Any, LazyListState>,
    val games: ImmutableList<MixlistGame>,
    val navigationCandidates: ImmutableList<MixlistGame>,
    val sectionTitle: String,
    val columnCount: Int,
    val onItemClick: Function1<*, *>,
    val navigationItems: ImmutableList<NavigationItem>
) : (ListItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: ListItemScope, index: Int, composer: Composer, mask: Int) {
        var dirty = mask
        // Bits 0xe carry the scope's change state. When the caller left them empty, the composer
        // is asked, and the result is 4 for changed or 2 for unchanged.
        if ((mask and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or mask
        }
        // The index works the same way in bits 0x70: 32 when changed, 16 when unchanged.
        if ((mask and 0x70) == 0) {
            dirty = dirty or if (composer.changedInt(index)) 32 else 16
        }
        // The masked flags equal 146 only when scope reads 2 and index reads 16, with bit 128 set
        // by the caller and bits 1, 8, 64 and 512 clear. Only then, and only if the composer is
        // skipping, is the whole group skipped.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // Keeps only the scope and index flags, which each branch then masks or shifts into
            // the slot where its callee expects the index parameter's flags.
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            // A missing id falls back to a new state at the first item with zero offset, created
            // anew on each call.
            val span = layoutsByKey[item.id] ?: LazyListState(0, 0)

            // Every branch opens and closes a group with its own key, even when it draws nothing.
            // This keeps the group structure balanced and lets branches be told apart when an
            // item's type changes.
            when (item.resolveType()) {
                MixlistItemType.GAME_CAROUSEL -> {
                    composer.startReplaceableGroup(-1565651641)
                    // Only the first matching game is drawn; with none, the branch emits nothing
                    // but still closes its group.
                    val game = item.gameItems(games).firstOrNull()
                    if (game != null)
                        GameCard(
                            game,
                            index,
                            CardSizes.fromWidth(item.fixedWidth()),
                            item.tag,
                            sectionTitle,
                            false,
                            null,
                            composer,
                            (itemChanged and 0x70) or 8 or ((columnCount shr 9) and 0xe000),
                            96
                        )
                    composer.endReplaceableGroup()
                }

                MixlistItemType.GAME_ROTATION -> {
                    composer.startReplaceableGroup(-1565651258)
                    // The local list shadows the games property, so the property is read as
                    // this.games; referral items also draw on navigationCandidates.
                    val games = item.referralItems(this.games, navigationCandidates)
                    if (games.isNotEmpty()) {
                        val title = item.title
                        val width = item.fixedWidth()
                        // Shifting left by 3 moves the index bits from 0x70 into 0x380, the
                        // third-argument slot where index sits here, and pushes the scope bits out
                        // of the mask; for example, an unchanged index flag of 16 becomes 128.
                        GameRotationCardContent(
                            games,
                            span,
                            index,
                            title,
                            item.tag,
                            width,
                            sectionTitle,
                            null,
                            composer,
                            ((itemChanged shl 3) and 0x380) or ((columnCount shr 3) and 0x380000),
                            128
                        )
                    }
                    composer.endReplaceableGroup()
                }

                MixlistItemType.GAME_SPONSORED_CAROUSEL -> {
                    composer.startReplaceableGroup(-1565650667)
                    // Only this branch passes onItemClick through; its items come from
                    // gemBoostItems over the shared games.
                    val games = item.gemBoostItems(this.games)
                    if (games.isNotEmpty()) {
                        val title = item.title
                        val width = item.fixedWidth()
                        GameSponsoredBannerContent(
                            games,
                            span,
                            index,
                            title,
                            item.tag,
                            width,
                            sectionTitle,
                            onItemClick,
                            null,
                            null,
                            composer,
                            ((itemChanged shl 3) and 0x380) or 8 or ((columnCount shr 3) and 0x380000) or
                                ((columnCount shl 3) and 0x1c00000),
                            768
                        )
                    }
                    composer.endReplaceableGroup()
                }

                MixlistItemType.GAME_CAROUSEL_ACHIEVEMENTS -> {
                    composer.startReplaceableGroup(-1565650009)
                    // Unlike the carousel, rotation and sponsored branches, no emptiness check
                    // runs here, so the section is emitted even for an empty list.
                    val games = item.gameItems(this.games)
                    val title = item.title
                    val width = item.fixedWidth()
                    GameListSection(
                        games,
                        span,
                        index,
                        title,
                        item.tag,
                        width,
                        sectionTitle,
                        null,
                        composer,
                        ((itemChanged shl 3) and 0x380) or 8 or ((columnCount shr 3) and 0x380000),
                        128
                    )
                    composer.endReplaceableGroup()
                }

                MixlistItemType.GAME_CAROUSEL_MP -> {
                    composer.startReplaceableGroup(-1565649598)
                    // Same call shape as the achievements branch; only the composable differs.
                    val games = item.gameItems(this.games)
                    val title = item.title
                    val width = item.fixedWidth()
                    GameCarouselSection(
                        games,
                        span,
                        index,
                        title,
                        item.tag,
                        width,
                        sectionTitle,
                        null,
                        composer,
                        ((itemChanged shl 3) and 0x380) or 8 or ((columnCount shr 3) and 0x380000),
                        128
                    )
                    composer.endReplaceableGroup()
                }

                MixlistItemType.STAFF_MY_LIST_PICKS -> {
                    composer.startReplaceableGroup(-1565649161)
                    val game = item.gameItems(games).firstOrNull()
                    if (game != null)
                        // Width here is measured through the composer rather than taken from
                        // fixedWidth.
                        GameItem(
                            game,
                            index,
                            item.measuredWidth(composer),
                            item.tag,
                            sectionTitle,
                            composer,
                            (itemChanged and 0x70) or 8 or ((columnCount shr 9) and 0xe000)
                        )
                    composer.endReplaceableGroup()
                }

                MixlistItemType.CATEGORY -> {
                    composer.startReplaceableGroup(-1565648778)
                    // Passes the item's unlock value and its full game list, again without an
                    // emptiness check.
                    CategorySection(
                        item.gameItems(games),
                        span,
                        index,
                        item.title,
                        item.fixedWidth(),
                        item.unlock,
                        sectionTitle,
                        null,
                        composer,
                        ((itemChanged shl 3) and 0x380) or 8 or ((columnCount shr 3) and 0x380000),
                        128
                    )
                    composer.endReplaceableGroup()
                }

                MixlistItemType.IMAGE_NAVIGATION -> {
                    composer.startReplaceableGroup(-1565648322)
                    // The card is found in two steps: first the itemIds entry keyed navigationId,
                    // then the navigation item whose id equals that entry's value. For example, an
                    // entry valued x draws the navigation item with id x.
                    val navigationId = item.itemIds.find { it.key == "navigationId" }
                    var navigationItem: NavigationItem? = null
                    if (navigationId != null) {
                        navigationItem = navigationItems.find { navigationId.value == it.id }
                    }
                    // If either lookup fails, nothing is drawn, but the group is still closed.
                    if (navigationItem != null) {
                        MixlistCard(
                            navigationItem,
                            item.title,
                            item.measuredWidth(composer),
                            null,
                            null,
                            composer,
                            0,
                            24
                        )
                    }
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Unhandled types emit an empty group so the group sequence stays consistent.
                    composer.startReplaceableGroup(-1565648088)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
