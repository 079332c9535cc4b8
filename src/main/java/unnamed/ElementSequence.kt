package unnamed

/**
 * An Iterable of this package's own; it adds no members.
 */
interface ElementSequence<out T> : Iterable<T>
