/*
 * Declares a generic interface with one type parameter and no methods.
 */
package unnamed;

public interface Provider2<T>
{
}
