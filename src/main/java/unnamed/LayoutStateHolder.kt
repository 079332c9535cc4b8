package unnamed

import androidx.constraintlayout.compose.Dimension as r1

/**
 * Holds a [UiState] and implements the ConstraintLayout [r1] interfaces.
 */
class LayoutStateHolder(val source: UiState) : r1.Coercible, r1.MinCoercible, r1.MaxCoercible, r1 {
}
