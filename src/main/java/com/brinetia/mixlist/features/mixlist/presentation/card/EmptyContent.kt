/*
 * Composable lambda that takes a BoxScope and a Boolean and emits no UI; the Boolean is ignored,
 * and when the change bits match and the composer is skipping it jumps to its group end.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4
import androidx.compose.foundation.layout.BoxScope
import kotlin.Unit
import androidx.compose.runtime.Composer
/**
 * Composable content that renders nothing.
 * */
internal object EmptyContent : Lambda<Unit>(4), Function4<BoxScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, state: Boolean, composer: Composer, changed: Int): Unit {
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
