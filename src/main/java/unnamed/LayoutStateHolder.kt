package unnamed

import androidx.constraintlayout.compose.Dimension

/**
 * Holds a [UiState] and implements the ConstraintLayout [Dimension] interfaces.
 */
class LayoutStateHolder(val source: UiState) : Dimension.Coercible, Dimension.MinCoercible, Dimension.MaxCoercible, Dimension {
}
