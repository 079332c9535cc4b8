/*
 * ResultSupplier whose get always throws NullPointerException instead of returning a value.
 */
package unnamed;

public final class NullResultProvider
implements ResultSupplier
{
    @Override
    public final Object get()
    {
        throw new NullPointerException();
    }
}
