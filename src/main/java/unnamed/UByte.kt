/*
 * Wraps a Byte as an unsigned value whose comparison and text use the 0–255 reading, so -1 prints
 * "255" and sorts above 1.
 */
package unnamed

@JvmInline
public value class UByte(public val data: Byte) : Comparable<UByte> {
    override fun compareTo(other: UByte): Int = (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun toString(): String = (data.toInt() and 0xFF).toString()

    companion object
}
