package com.brinetia.ui.extension

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.composed
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.NoInspectorInfo
import unnamed.fp8
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Composed modifier that counts its compositions and, 3 seconds after the
 * latest one, stores the count in a state handed to the draw block.
 */
object ResetDrawModifiers {

    val EmptyDrawScopeBlock: Function1<fp8, Unit> = {}

    /**
     * Remembers a counter array and a state, increments the counter on every
     * composition and restarts the delayed update keyed on the counter value.
     */
    private object ResetDrawModifierFactory : (Modifier, Composer, Int) -> Modifier {
        override fun invoke(
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ): Modifier {
            unnamed.a0.A(changed, modifier, "\$this\$composed", composer, 1327098025)
            composer.startReplaceableGroup(-492369756)
            // Remembered across recompositions, so the count grows on every composition and does
            // not reset.
            var counterSlot = composer.rememberedValue()
            val empty = Composer.Empty
            val initial = 0L
            if (counterSlot === empty) {
                counterSlot = arrayOf(initial)
                composer.updateRememberedValue(counterSlot)
            }
            composer.endReplaceableGroup()
            // The array is used as a mutable box, so the effect and the draw block see later
            // increments without being recreated.
            val counter = counterSlot as Array<Long>
            counter[0]++
            composer.startReplaceableGroup(-492369756)
            var stateSlot = composer.rememberedValue()
            if (stateSlot === empty) {
                // The state starts at 0, like the counter, but it changes only when the delayed
                // effect fires.
                stateSlot = mutableStateOf(initial)
                composer.updateRememberedValue(stateSlot)
            }
            composer.endReplaceableGroup()
            val stateHolder = stateSlot as MutableState<Long>
            // Keyed on the new count, so each composition cancels the pending effect and starts a
            // new one. With compositions at 0s, 1s and 2s, the state is set to 3 at 5s.
            LaunchedEffect(
                counter[0],
                ResetAfterDelayEffect(
                    stateHolder,
                    counter
                )
            )
            val modifier = Modifier.drawWithCache(
                SpinnerDrawWithCacheBlock(
                    counter,
                    stateHolder
                )
            )
            composer.endReplaceableGroup()
            return modifier
        }
    }

    /**
     * Built once as a composed modifier; the remembered slots are kept separately for each place
     * it is used.
     */
    val resetDrawModifier: Modifier = Modifier.composed(NoInspectorInfo, ResetDrawModifierFactory)
}
