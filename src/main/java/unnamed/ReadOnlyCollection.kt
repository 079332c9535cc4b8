/*
 * Every Collection member, along with equals, hashCode and toString, throws NullPointerException
 * and is final. Subclasses therefore inherit that behavior, and even printing or hashing an
 * instance throws.
 */
package unnamed

internal open class ReadOnlyCollection<E> : CollectionView<E>, Collection<E> {
    final override fun iterator(): Iterator<E> {
        throw NullPointerException()
    }

    final override val size: Int
        get() = throw NullPointerException()

    final override fun contains(element: E): Boolean {
        throw NullPointerException()
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        throw NullPointerException()
    }

    final override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    final override fun equals(other: Any?): Boolean {
        throw NullPointerException()
    }

    final override fun hashCode(): Int {
        throw NullPointerException()
    }

    final override fun toString(): String {
        throw NullPointerException()
    }
}
