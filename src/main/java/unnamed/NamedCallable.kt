package unnamed

interface NamedCallable<R> : Callable {

    val name: String

    /**
     * Returns Any? rather than R, so callers must cast the result.
     */
    override fun call(): Any?
}
