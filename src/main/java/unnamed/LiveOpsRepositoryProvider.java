/*
 * Provider that builds a LiveOpsRepositoryImpl and returns it as a LiveIconRepository; the module
 * given at construction is kept in a field.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepositoryImpl;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;

@TypeAnnotation
@ClassTypeAnnotation
public final class LiveOpsRepositoryProvider implements TypedSource<LiveIconRepository> {
    public final MarkerRootHolder module;

    public LiveOpsRepositoryProvider(MarkerRootHolder module) {
        this.module = module;
    }

    @Override
    public final LiveIconRepository get() {
        // No caching: each get call returns a new instance.
        return new LiveOpsRepositoryImpl();
    }
}
