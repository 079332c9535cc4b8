/*
 * Generic supplier contract whose get is declared to return Object rather than T.
 */
package unnamed;

public interface Supplier3<T> {

    Object get();
}
