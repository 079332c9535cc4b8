/*
 * Source of Dependency whose get always throws a NullPointerException instead of returning.
 */
package unnamed;

@TypeAnnotation
@ClassTypeAnnotation
public final class DependencyFactory implements TypedSource<Dependency> {
    @Override
    public final Object get() {
        throw null;
    }
}
