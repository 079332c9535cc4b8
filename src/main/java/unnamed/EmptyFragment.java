/*
 * Declares a final subclass of AbstractComponent that adds no fields or methods.
 */
package unnamed;

public final class EmptyFragment
    extends AbstractComponent
{
}
