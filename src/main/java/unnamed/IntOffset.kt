package unnamed

import androidx.compose.runtime.Immutable

/**
 * A two-dimensional integer position packed into a [Long].
 */
@JvmInline
@Immutable
value class IntOffset(val packedValue: Long) {

    /**
     * Returns the x component of this [IntOffset].
     */
    inline val x: Int get() = (packedValue shr 32).toInt()

    /**
     * Returns the y component of this [IntOffset].
     */
    val y: Int get() = (packedValue and 0xFFFFFFFFL).toInt()

    /**
     * Returns a copy of this IntOffset instance optionally overriding the
     * x or y parameter
     */
    fun copy(x: Int = this.x, y: Int = this.y) = IntOffset(x, y)

    /**
     * Prints as "(x, y)". For example, packed 0x00000003FFFFFFFF prints "(3, -1)", because the low
     * half is read as a signed Int.
     */
    override fun toString(): String = buildString {
        append('(')
        append(x)
        append(", ")
        append(y)
        append(')')
    }

    companion object {

        /**
         * An [IntOffset] with zero magnitude.
         */
        val Zero = IntOffset(0, 0)
    }
}
