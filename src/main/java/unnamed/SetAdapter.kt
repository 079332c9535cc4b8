/*
 * A set type built on CollectionBase that is also a ReadOnlySet.
 */
package unnamed

class SetAdapter<E> : CollectionBase<E>(), ReadOnlySet<E>, Set<E>
