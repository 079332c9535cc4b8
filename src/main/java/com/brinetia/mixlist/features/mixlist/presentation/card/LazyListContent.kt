package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.functions.Function2 as a37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
/**
 * Lazy list holding the card list items.
 * */
internal object LazyListContent : ci9<sfj>(2), a37<xs2, Int, sfj> {

    override fun invoke(composer: xs2, changed: Int): sfj {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Items come from MixlistCardListItems; the other arguments keep the lazy list
            // defaults.
            androidx.compose.foundation.lazy.LazyRow(
                null, null, null, false, null, null, null, false,
                MixlistCardListItems.INSTANCE, composer, 100663296, 255
            )
        }
        return sfj
    }
}
