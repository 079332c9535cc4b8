package unnamed

/**
 * A function taking five arguments.
 */
interface FiveArgFunction<P1, P2, P3, P4, P5, R> : Function<R> {
    /**
     * Arguments and result are untyped, so callers cast to the declared type parameters.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any?
}
