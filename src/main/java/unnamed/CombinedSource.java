/*
 * Marker type that combines EventListener and BaseSource and adds no members of its own.
 */
package unnamed;

public interface CombinedSource extends EventListener, BaseSource
{
}
