package unnamed

/** Reads the message inside runCatching; since the block always fails, the result is null. **/
class ThrowableUnwrapper protected constructor() : (Throwable) -> Throwable? {
    /**
     * Reading message has no effect, because the block always throws and getOrNull turns that into
     * null.
     */
    override fun invoke(success: Throwable): Throwable? = runCatching<Throwable?> {
        @Suppress("unused")
        success.message
        throw NullPointerException()
    }.getOrNull()
}
