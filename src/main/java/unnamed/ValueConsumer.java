/*
 * Single-method interface that accepts one value typed as Object.
 */
package unnamed;

public interface ValueConsumer<T>
{
    void accept(Object value);
}
