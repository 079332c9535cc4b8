package unnamed

/**
 * A ReadOnlyIntIterator whose hasNext and nextInt both throw NullPointerException on every call.
 */
public class IntIteratorImpl: ReadOnlyIntIterator() {
    override fun nextInt(): Int {
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
