/*
 * Lazy-list item lambda that always draws one GameCard from PreviewGame.sample with
 * GameListSource.GameList, a fixed 144 by 208 dp size, an empty string and the label "Favorite";
 * it reads nothing from its LazyItemScope, so each item it fills looks the same.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.GameListSource
import unnamed.PreviewGame
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.Unit
import androidx.compose.runtime.Composer
/**
 * Lazy list item showing a game card labelled "Favorite".
 * */
internal object FavoriteLabel : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every argument is a constant, so the card shows sample data whatever its list
            // position; the final three integers are fixed flag values passed along with the
            // composer.
            GameCardKt.GameCard(
                PreviewGame.sample,
                GameListSource.GameList,
                0,
                null,
                0,
                DpSize(144.dp, 208.dp),
                "",
                "Favorite",
                null,
                null,
                false,
                null,
                null,
                composer,
                14380472,
                0,
                7936
            )
        }
        return Unit
    }
}
