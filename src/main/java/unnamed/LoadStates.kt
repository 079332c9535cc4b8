/*
 * Reports combined paging load states as a class with no fields. Equality depends only on the
 * exact runtime class, and toString prints every state as null.
 */
package unnamed

/**
 * Combined paging load states.
 */
internal class LoadStates {
    @Override
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // Uses an exact class comparison, so only another LoadStates instance is equal; null is
        // rejected first.
        if (o == null || LoadStates::class.java != o.javaClass) {
            return false
        }
        return true
    }

    @Override
    override fun hashCode(): Int = javaClass.hashCode()

    @Override
    override fun toString(): String {
        return "CombinedLoadStates(" +
                "refresh=null" +
                ", prepend=null" +
                ", append=null" +
                ", source=null" +
                ", mediator=null" +
                ")"
    }
}
