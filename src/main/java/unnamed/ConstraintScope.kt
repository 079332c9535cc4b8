package unnamed

import androidx.constraintlayout.compose.c
import androidx.constraintlayout.compose.l0

interface ConstraintScope {
    /**
     * Forwards [anchor] and both values to the underlying anchorable implementation.
     */
    public fun applyBias(
        anchor: l0.b,
        bias: Float = 0f,
        secondBias: Float = 0.0f,
    ) {
        (this as c).b(anchor, bias, secondBias)
    }
}
