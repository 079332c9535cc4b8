package unnamed

/**
 * Any for-loop or collection helper over this throws NullPointerException at its start.
 */
class BooleanIterable : ElementSequence<Boolean> {
    // Iteration is not supported.
    override fun iterator(): Iterator<Boolean> = throw NullPointerException()
}
