/*
 * Interface with no methods, serving only as a type that classes may implement.
 */
package unnamed;

public interface Tagged3 {
}
