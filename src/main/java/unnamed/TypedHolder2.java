/*
 * Generic interface that only inherits DatabaseProvider for the same type parameter.
 */
package unnamed;

public interface TypedHolder2<T> extends DatabaseProvider<T> {
}
