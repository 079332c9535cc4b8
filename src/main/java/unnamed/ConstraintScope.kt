package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.HorizontalAnchorable as c
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as l0

interface ConstraintScope {
    /**
     * Forwards [anchor] and both values to the underlying anchorable implementation.
     */
    public fun applyBias(
        anchor: l0.HorizontalAnchor,
        bias: Float = 0f,
        secondBias: Float = 0.0f,
    ) {
        (this as c).linkTo(anchor, bias.dp, secondBias.dp)
    }
}
