/*
 * Composes one game row in a lazy list: it takes the entry of items at the given index and hands
 * it to GameCard. The card also gets the fixed GameList source, the subtitle's text and the row
 * values captured at construction. It first folds Compose's change flags for the item scope and
 * index into a dirty mask. It skips the group when that mask says nothing changed and the composer
 * allows skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.brinetia.mixlist.features.mixlist.presentation.card.GameCardComposables2

class GameListItem(
    items: kotlinx.collections.immutable.ImmutableList<*>,
    val rank: Int,
    val subtitle: Label?,
    val timeUntilUnlock: Long,
    val emoji: String,
    val title: String,
    val rankColors: Int
) : (ItemScope, Int, Composer, Int) -> Unit {
    val items: List<*> = items

    override fun invoke(
        scope: ItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Scope state goes in the bits under 0xe (4 changed, 2 unchanged) and index state under
        // 0x70 (32 changed, 16 unchanged), unless the caller already set them.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedValue(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // For example, with changed 0 and both inputs unchanged, dirty becomes 2 or 16 = 18, which
        // masks to 18 rather than 146, so the card is still composed.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An entry that is not a GameData throws ClassCastException here.
            val game = items[index] as GameData
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            val source = CardSource.GameList
            val rank = this.rank
            val subtitle = this.subtitle
            val subtitleText = subtitle?.text
            val timeUntilUnlock = this.timeUntilUnlock
            val emoji = this.emoji
            val title = this.title
            val rankColors = this.rankColors
            // Change flags for the card: the item's flags shifted into place plus the caller's flags
            GameCardComposables2.GameCard(
                game, source, rank, subtitleText, index, timeUntilUnlock, emoji, title,
                null, null, false, null, null, composer,
                ((itemChanged shl 9) and 0xe000) or ((rankColors and 0x380) or 0x38) or (0x70000 and rankColors) or
                    (0x380000 and rankColors) or ((rankColors shl 9) and 0x1c00000),
                0,
                7936
            )
        }
    }
}
