package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.internal.Lambda as ci9
import kotlin.jvm.functions.Function4 as d37
import androidx.compose.foundation.layout.BoxScope as kb1
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
/**
 * Composable content that renders nothing.
 * */
internal object EmptyContentFlagged : ci9<sfj>(4), d37<kb1, Boolean, xs2, Int, sfj> {
    override fun invoke(scope: kb1, state: Boolean, composer: xs2, changed: Int): sfj {
        // Same skip rule as EmptyContent; nothing is drawn either way.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return sfj
    }
}
