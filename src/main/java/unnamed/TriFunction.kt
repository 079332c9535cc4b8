package unnamed

/**
 * A function taking three arguments.
 */
internal fun interface TriFunction<P1, P2, P3, R> : Function<R> {

    /**
     * Performs the operation given the specified arguments.
     *
     * @param t the first input for this operation
     * @param u the second input for this operation
     * @param v the third input for this operation
     * @return the result of the operation
     */
    fun apply(t: P1, u: P2, v: P3): R
}
