/*
 * Generic class with a type parameter T and no members.
 */
package unnamed;

public final class TypedHolder<T> {}
