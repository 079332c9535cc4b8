package unnamed

import androidx.constraintlayout.compose.r1

/**
 * Holds a [UiState] and implements the ConstraintLayout [r1] interfaces.
 */
class LayoutStateHolder(val source: UiState) : r1.a, r1.d, r1.c, r1 {
}
