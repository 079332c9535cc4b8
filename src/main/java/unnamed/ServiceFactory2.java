/*
 * TypedSource of ScopedService whose get never returns; throw null raises a NullPointerException.
 */
package unnamed;

@TypeAnnotation
@ClassTypeAnnotation
public final class ServiceFactory2 implements TypedSource<ScopedService>
{
    @Override
    public final Object get() {
        throw null;
    }
}
