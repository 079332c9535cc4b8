package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.ci9
import unnamed.d37
import unnamed.kb1
import unnamed.sfj
import unnamed.xs2

/**
 * Composable content that renders nothing.
 * */
internal object EmptyContentFlagged : ci9<sfj>(4), d37<kb1, Boolean, xs2, Int, sfj> {
    override fun A(scope: kb1, state: Boolean, composer: xs2, changed: Int): sfj {
        // Same skip rule as EmptyContent; nothing is drawn either way.
        if ((changed and 0x281) == 128 && composer.A()) {
            composer.p()
        }
        return sfj.a
    }
}
