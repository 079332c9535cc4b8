package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.GameListSource
import unnamed.PreviewGame
import kotlin.jvm.functions.Function3 as c37
import kotlin.jvm.internal.Lambda as ci9
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope as jp9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
/**
 * Lazy list item showing a game card labelled "Favorite".
 * */
internal object FavoriteLabel : ci9<sfj>(3), c37<jp9, xs2, Int, sfj> {

    override fun invoke(scope: jp9, composer: xs2, changed: Int): sfj {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Sample preview game at 144 by 208 with an empty title and the "Favorite" label; no
            // click handling is passed.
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
        return sfj
    }
}
