/*
 * Provider whose get builds a new DialogRepository on every call, so no two calls return the same
 * instance; module is only stored.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.dialog.DialogRepository;

@ClassTypeAnnotation
public final class DialogRepositoryProvider implements TypedSource<DialogRepository> {

    public final MarkerRootHolder module;

    public DialogRepositoryProvider(MarkerRootHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new DialogRepository();
    }

}
