/*
 * Provider that builds a PromotionApi on each get. It takes a Retrofit from retrofitProvider and
 * has Retrofit create an implementation of the PromotionApi interface. The module is only checked
 * for null.
 */
package unnamed;

import retrofit2.Retrofit;

@TypeAnnotation
@ClassTypeAnnotation
public final class PromotionApiProvider implements TypedSource<PromotionApi> {
  public final PlaceholderMarkerO module;

  public final DatabaseProvider retrofitProvider;

  public PromotionApiProvider(PlaceholderMarkerO module, DatabaseProvider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final PromotionApi get() {
    PlaceholderMarkerO instance = module;
    // The cast throws ClassCastException if retrofitProvider yields anything but a Retrofit.
    Retrofit retrofit = (Retrofit) retrofitProvider.get();

    instance.getClass();
    // Each call creates a new implementation object, so callers get a fresh instance every time.
    Object api = retrofit.create(PromotionApi.class);
    return (PromotionApi) api;
  }
}
