/*
 * Empty class whose only member is an empty non-static inner class, so each Inner instance needs
 * an outer instance.
 */
package unnamed;

public class EmptyContainer
{
    public class Inner
    {
    }
}
