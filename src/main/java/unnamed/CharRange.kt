/*
 * A Char range that is both closed and half-open, built on CharProgression, whose first and last
 * serve as its bounds.
 */
package unnamed

/**
 * A range of values of type `Char`.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char>, OpenEndRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override val endExclusive: Char get() {
        // Here last + 1 would wrap past Char.MAX_VALUE, so the exclusive bound is refused.
        if (last == Char.MAX_VALUE) error("Cannot return the exclusive upper bound of a range that includes MaxValue.")
        return last + 1
    }

    override fun isEmpty(): Boolean = first > last

    override fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * All empty ranges compare equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Empty ranges share -1 to match equals; e.g. 'a'..'c' hashes to 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY_RANGE = CharRange('\u0001', '\u0000')
    }
}
