/*
 * A TypedSource typed to MixlistRepository, marked with two class annotations and offering a
 * single get method.
 */
package unnamed;

import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository;

@TypeAnnotation
@ClassTypeAnnotation
public final class MixlistDataSourceProvider2 implements TypedSource<MixlistRepository> {
    @Override
    public final Object get() {
        throw null;
    }
}
