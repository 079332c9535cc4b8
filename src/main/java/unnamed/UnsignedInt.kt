/*
 * Wraps an Int that is read as an unsigned 32-bit value: ordering goes through
 * UnsignedMath.compare, and printing widens the value to a Long.
 */
package unnamed

@JvmInline
internal value class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {

    override fun compareTo(other: UnsignedInt): Int = UnsignedMath.compare(value, other.value)

    override fun toString(): String = toUnsignedString(value)

    companion object {
        fun toUnsignedString(i: Int): String {
            // Masking with 0xffffffffL drops the sign extension, so -1 prints as 4294967295.
            return (i.toLong() and 0xffffffffL).toString()
        }
    }
}
