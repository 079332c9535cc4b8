/*
 * BaseHolder subclass whose protected constructor always passes null to the parent.
 */
package unnamed;

public class DefaultBase extends BaseHolder
{
    protected DefaultBase()
    {
        super(null);
    }
}
