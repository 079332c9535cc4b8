/*
 * Composable lambda without parameters that emits a LazyRow whose item content is
 * MixlistCardListItems.INSTANCE, with every other LazyRow argument null or false; when the change
 * bits match and the composer is skipping, nothing is emitted again.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.runtime.Composer
/**
 * Lazy list holding the card list items.
 * */
internal object LazyListContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.foundation.lazy.LazyRow(
                null, null, null, false, null, null, null, false,
                MixlistCardListItems.INSTANCE, composer, 100663296, 255
            )
        }
        return Unit
    }
}
