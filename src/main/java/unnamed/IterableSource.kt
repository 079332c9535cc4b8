package unnamed

/**
 * An Iterable of this package's own; it adds no members.
 */
interface IterableSource<out T> : Iterable<T>
