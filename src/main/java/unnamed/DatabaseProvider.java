/*
 * Declares one get method that returns a plain Object rather than T, so callers cast the result.
 */
package unnamed;

public interface DatabaseProvider<T> {
    Object get();
}
