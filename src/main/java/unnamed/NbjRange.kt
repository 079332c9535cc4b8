/*
 * Closed range of unsigned 64-bit values over ULongProgression's first and last. isEmpty compares
 * the two as unsigned, so all empty ranges are equal and hash to −1. Other ranges hash by folding
 * each 64-bit bound to 32 bits and combining them with 31.
 */
package unnamed

import kotlin.ranges.ULongProgression

class NbjRange : ULongProgression(), ClosedValueRange<UnsignedLong>, OpenValueRange<UnsignedLong> {
    override val start: UnsignedLong get() = UnsignedLong(this.first)

    override val endInclusive: UnsignedLong get() = UnsignedLong(this.last)

    override fun isEmpty(): Boolean = (UnsignedMath.compare(first, last) > 0)

    override fun equals(other: Any?): Boolean =
        other is NbjRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)).toInt() + (last xor (last ushr 32)).toInt())

    override fun toString(): String = "${start}..$endInclusive"

    companion object {
        private val emptyRange = NbjRange()
    }
}
