/*
 * Generic interface extending Collection without adding any members of its own.
 */
package unnamed

interface EditableCollection<E> : Collection<E>
