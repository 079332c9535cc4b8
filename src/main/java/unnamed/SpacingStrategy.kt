/*
 * Spacing strategies that, within a Density, build an ArrayList<Int> by passing the available
 * size, a count and the spacing to ListFactory.create. NoSpacing always passes a count of 0.
 * ProportionalSpacing derives the count from the size and spacing and never passes less than 1.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlin.math.max

@StableMarker
interface SpacingStrategy {

    fun Density.createSpacing(
        availableSize: Int,
        spacing: Int
    ): ArrayList<Int>

    class NoSpacing : SpacingStrategy {

        override fun Density.createSpacing(
            availableSize: Int,
            spacing: Int
        ): ArrayList<Int> {
            return ListFactory.create(availableSize, 0, spacing)
        }

        // Holds no state, so any two NoSpacing instances are equal and share hash 0.
        override fun equals(other: Any?): Boolean = other is NoSpacing
        override fun hashCode(): Int = 0
    }

    class ProportionalSpacing : SpacingStrategy {

        override fun Density.createSpacing(
            availableSize: Int,
            spacing: Int
        ): ArrayList<Int> {
            // Count is (size + spacing) / (itemPx + spacing, at least 1px), at least 1. With 0px items, spacing
            // 10 and size 90: 100 / 10 = 10.
            val count = max((availableSize + spacing) / max(roundToPx(0f) + spacing, 1), 1)
            return ListFactory.create(availableSize, count, spacing)
        }

        override fun equals(other: Any?): Boolean {
            return other is ProportionalSpacing
        }

        /**
         * Hashes a constant to match equality based only on the type.
         */
        override fun hashCode(): Int = 0f.hashCode()
    }
}
