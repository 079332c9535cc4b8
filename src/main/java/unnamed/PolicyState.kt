/*
 * A composition local that remembers one MutableState, created with policy as its mutation policy.
 * It writes the given value into that state on every call and returns it as read-only State.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PolicyState<T>(val policy: Matcher, k: NullaryFunction<T>) : CompositionLocalBase<T>(k) {
    /**
     * Remembers a state created with [policy] and sets it to [value].
     */
    override fun rememberState(value: T, composer: Composer): State<T> {
        composer.startGroup(-84026900)
        composer.startGroup(-492369756)

        var state = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet, so the state is created only on
        // first composition and reused afterwards.
        if (state == Composer.Empty) {
            state = androidx.compose.runtime.mutableStateOf(value, policy)
            composer.updateRememberedValue(state)
        }

        // This closes only the inner group around the remember step. The outer group stays open
        // until after the write.
        composer.endGroup()

        val stateObject = state as MutableState<T>

        // Writing every time lets the policy decide whether the new value counts as a change that
        // triggers readers.
        stateObject.setValue(value)
        composer.endGroup()
        return stateObject
    }
}
