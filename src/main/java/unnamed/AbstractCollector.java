/*
 * Abstract generic base that implements qu2 for element type T and declares nothing of its own.
 */
package unnamed;

public abstract class AbstractCollector<T> implements qu2<T> {
}
