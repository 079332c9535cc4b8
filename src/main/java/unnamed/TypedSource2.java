/*
 * Declares a generic interface that extends DataSource without adding members.
 */
package unnamed;

public interface TypedSource2<T> extends DataSource<T> {
}
