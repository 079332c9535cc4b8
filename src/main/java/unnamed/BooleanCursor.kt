/*
 * A BooleanSource whose hasNext and nextBoolean both throw NullPointerException.
 */
package unnamed

class BooleanCursor : BooleanSource() {
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun nextBoolean(): Boolean {
        throw NullPointerException()
    }
}
