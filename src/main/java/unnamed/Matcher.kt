package unnamed

/**
 * Implementations may hold state between calls, which reset clears.
 */
interface Matcher<T> {
    /**
     * Checks whether the two arguments match.
     */
    fun matches(mine: T, yours: T): Boolean

    /**
     * Resets this matcher.
     */
    fun reset()
}
