package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

interface ConstraintScope {
    /**
     * Forwards [anchor] and both values to the underlying anchorable implementation.
     */
    public fun applyBias(
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
        bias: Float = 0f,
        secondBias: Float = 0.0f,
    ) {
        (this as HorizontalAnchorable).linkTo(anchor, bias.dp, secondBias.dp)
    }
}
