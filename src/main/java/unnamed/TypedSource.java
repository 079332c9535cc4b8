/*
 * Narrows DatabaseProvider to a typed source without adding members.
 */
package unnamed;

public interface TypedSource<T> extends DatabaseProvider<T> {
}
