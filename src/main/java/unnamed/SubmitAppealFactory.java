/*
 * Dagger-generated provider that builds a new AppealRepository on each get call.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SubmitAppealFactory implements TypedSource<StatusSource> {
    public final MarkerRootHolder factory;

    public SubmitAppealFactory(MarkerRootHolder factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call returns a distinct repository.
        return new AppealRepository();
    }

}
