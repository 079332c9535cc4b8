/*
 * A provider whose get builds a new PurchaseRepository on every call. It wraps the PurchaseApi
 * taken from the API provider; the module is only null-checked.
 */
package unnamed;

import com.brinetia.brinetia.api.apis.purchase.PurchaseApi;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.api.repository.reward.PurchaseRepository;

@TypeAnnotation
@ClassTypeAnnotation
@ScopeMarker
public final class PurchaseRepositoryProvider implements TypedSource<PurchaseRepository> {
    public final MarkerRootHolder module;
    /**
     * The field is typed DatabaseProvider but holds the PurchaseApiProvider from the constructor.
     * Its get result is cast to PurchaseApi.
     */
    public final DatabaseProvider apiProvider;

    public PurchaseRepositoryProvider(MarkerRootHolder module, PurchaseApiProvider apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        MarkerRootHolder module = this.module;
        PurchaseApi api = (PurchaseApi)this.apiProvider.get();
        // getClass only throws if the module is null; the module contributes nothing else to the
        // repository.
        module.getClass();
        // A null API fails here, reporting the parameter name api, rather than inside
        // PurchaseRepository.
        Intrinsics.checkNotNullParameter(api, "api");
        return new PurchaseRepository(api);
    }
}
