package unnamed

/**
 * An Iterable of this package's own; it adds no members.
 */
interface ShortIterable<out T> : Iterable<T>
