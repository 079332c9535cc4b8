package unnamed

public open class CharProgression(
    start: Char,
    endInclusive: Char
) : Iterable<Char> {

    companion object

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = ProgressionUtils.getProgressionLastElement(start.code, endInclusive.code, 1).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    /**
     * The step is always 1, so iteration runs upward from first to last.
     */
    public override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * All empty progressions are equal whatever their bounds; hashCode matches this by returning
     * -1 for each one.
     */
    public override fun equals(other: Any?): Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    /**
     * For example, 'a'..'c' gives 31 * (31 * 97 + 99) + 1 = 96287.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)

    /**
     * With step fixed at 1, this always prints the "first..last step 1" form.
     */
    public override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
