/*
 * Generic interface whose single get() returns Object rather than T.
 */
package unnamed;

public interface Supplier2<T>
{
  public abstract Object get();
}
