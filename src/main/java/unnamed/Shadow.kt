/*
 * Immutable value describing a shadow by color, offset and blur radius, with a default color, zero
 * offset and no blur. Equality compares all three fields, and hashCode combines them with the
 * factor 31, so equal shadows hash alike. None is simply the all-default instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset

@Immutable
class Shadow(
    val color: Color = Color(0xFF000000),
    val offset: Offset = Offset.Zero,
    val blurRadius: Float = 0f
) {

    companion object {
        val None = Shadow()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Shadow) {
            return false
        }

        if (color != other.color) return false
        if (offset != other.offset) return false
        if (blurRadius != other.blurRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"
    }
}
