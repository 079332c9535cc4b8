/*
 * ItemSequence of nullable elements that supplies its own iterator override.
 */
package unnamed

class NullIterable : ItemSequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        throw NullPointerException()
    }
}
