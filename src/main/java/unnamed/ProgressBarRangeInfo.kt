package unnamed

/** Contains information about the progress of a bounded value (e.g. current / range). */
@Retained
class ProgressBarRangeInfo(
    /**
     * Current value of the range
     */
    @JvmField val current: Float,
    /**
     * A ClosedFloatingPointRange that encompasses the entire range of possible values.
     */
    @JvmField val range: ClosedFloatingPointRange<Float>,
    /**
     * Number of discrete subdivisions to the range.
     */
    @JvmField val steps: Int
) {

    /**
     * NaN is rejected because it is never equal to itself, which would break equals for any info
     * holding it.
     */
    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        // Floats are compared by value, so 0f and -0f are equal here, while their hash codes
        // differ.
        if (current != other.current) return false
        if (range != other.range) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // Steps is an Int, so it is added directly instead of hashed.
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    /**
     * Current 0 in a range of 0..0 with no steps, used when no progress is known.
     */
    companion object {
        /** A default ProgressBarRangeInfo with an empty range.  */
        @JvmField
        val EMPTY = ProgressBarRangeInfo(current = 0f, range = 0f..0f, steps = 0)
    }
}
