package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Represents a fixed threshold, specified using an [offset] from the start value.
 *
 * @param offset The fixed offset this threshold is located at.
 */
@ExperimentalMaterialApi
class FixedThreshold(
    private val offset: Dp
) : ThresholdConfig {
    override fun Density.computeThreshold(fromValue: Float, toValue: Float): Float {
        val resolvedValue = offset.toPx()
        // Moves offset pixels from fromValue toward toValue. Example: from 100 to 40 with a 16px
        // offset gives 84. Equal values give fromValue.
        return Math.signum(toValue - fromValue) * resolvedValue + fromValue
    }

    override fun toString(): String = "FixedThreshold(offset=${offset})"

    /**
     * Equality and hashCode depend only on offset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedThreshold) return false

        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        return offset.hashCode()
    }
}
