/*
 * Abstract base for TypedSource implementations that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTypedSource<T> implements TypedSource<T> {
}
