/*
 * Pairs a key and an effect with a MutableStateFlow seeded from the initial area. Equality and
 * hashCode use only the key and effect, so the flow's current value never affects them.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class ShimmerState(
    val key: ShimmerKey,
    val effect: ShimmerEffect,
    initialValue: ShimmerArea,
) {
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(initialValue)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShimmerState

        if (key != other.key) return false
        if (effect != other.effect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }
}
