/*
 * Wraps an int join style with value equality and hashing; toString maps 0, 1 and 2 to Miter,
 * Round and Bevel, and anything else to Unknown.
 */
package unnamed

class LineJoinStyle(private val value: Int) {

    override fun equals(other: Any?): Boolean =
        other is LineJoinStyle && value == other.value

    override fun hashCode(): Int = value

    override fun toString(): String = nameOf(value)

    companion object {
        @JvmStatic
        fun nameOf(value: Int): String = when (value) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }

    }
}
