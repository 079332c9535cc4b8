/*
 * Provider class typed as a source of the mixlist GameDataSource, with no fields.
 */
package unnamed;

@ClassTypeAnnotation
@TypeAnnotation
public final class MixlistDataSourceProvider implements TypedSource<com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource> {

    @Override
    public final Object get() {
        throw null;
    }
}
