/*
 * Closed range of Long values in which every range with start greater than end counts as empty.
 */
package unnamed

public class LongRange(start: Long, endInclusive: Long) : LongRangeBase(start, endInclusive), ClosedRange<Long>, ValueRange<Long> {
    override fun endValue(): Long = endInclusive

    override fun startValue(): Long = start

    fun contains(value: Long): Boolean = start <= value && value <= endInclusive

    override fun isEmpty(): Boolean = start > endInclusive
    
    /**
     * All empty ranges are equal, so 5..3 equals 1..0; non-empty ranges compare start and end.
     */
    override fun equals(other: Any?): Boolean {
        return other is LongRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }
    
    /**
     * Empty ranges share -1, matching equals; other ranges fold each value's high 32 bits into its
     * low bits.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()
    
    override fun toString(): String = "$start..$endInclusive"
    
    companion object {
        init {
            LongRange(1, 0)
        }
    }
}
