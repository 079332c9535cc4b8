package unnamed

/**
 * An iterable over [IndexedElement]s built from the iterator that [sequenceFactory] creates.
 */
class IterableSequence<out T>(private val sequenceFactory: () -> Iterator<T>) : Iterable<IndexedElement<T>> {
    /**
     * Each call asks sequenceFactory for a new iterator. Repeated iteration depends on the factory
     * not reusing one.
     */
    override fun iterator(): Iterator<IndexedElement<T>> = IndexedIterator(sequenceFactory())
}
