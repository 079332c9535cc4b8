/*
 * TypedSource that builds a new PurchaseApi from the provider's Context on every get, so callers
 * never share an instance.
 */
package unnamed;

import android.content.Context;

import com.brinetia.brinetia.api.apis.purchase.PurchaseApi;

public final class PurchaseApiFactory implements TypedSource<PurchaseApi> {
    public final ApiModule module;
    public final DatabaseProvider contextProvider;

    public PurchaseApiFactory(ApiModule module, DatabaseProvider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ApiModule module = this.module;
        Context context = (Context) contextProvider.get();
        // getClass only forces a NullPointerException when the module is null; the API is built
        // from the context alone.
        module.getClass();
        return new PurchaseApi(context);
    }
}
