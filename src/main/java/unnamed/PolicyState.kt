package unnamed

import androidx.compose.runtime.Composer as ComposerApi
import androidx.compose.runtime.MutableState as MutableValueState
import androidx.compose.runtime.State as ValueState

class PolicyState<T>(val policy: Matcher, k: NullaryFunction<T>) : CompositionLocalBase<T>(k) {
    /**
     * Remembers a state created with [policy] and sets it to [value].
     */
    override fun rememberState(value: T, composer: ComposerApi): ValueState<T> {
        // Start and end calls must stay balanced. The inner group wraps only the remember step.
        composer.startGroup(-84026900)
        composer.startGroup(-492369756)

        // The state is created only on first composition and is reused afterwards.
        var state = composer.rememberedValue()
        if (state == ComposerApi.Empty) {
            state = androidx.compose.runtime.mutableStateOf(value, policy)
            composer.updateRememberedValue(state)
        }

        composer.endGroup()

        val stateObject = state as MutableValueState<T>

        // Written on every call, so the latest value always replaces the previous one.
        stateObject.setValue(value)
        composer.endGroup()
        return stateObject
    }
}
