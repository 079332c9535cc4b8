/*
 * Generic interface with a type parameter T and no declared members.
 */
package unnamed;

public interface TypedMarker3<T> {
}
