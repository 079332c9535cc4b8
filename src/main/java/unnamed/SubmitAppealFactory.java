package unnamed;

import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository;

/**
 * Each get() returns a fresh AppealRepository; the stored factory is never read.
 */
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
        return new AppealRepository();
    }

}
