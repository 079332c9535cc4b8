/*
 * Dagger factory that builds a new ReferralBoostRepository on every get() call, using the Android
 * Context that the injected DatabaseProvider supplies; get() null-checks the module but does not
 * otherwise use it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BonusRepositoryFactory implements TypedSource<com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository> {
  public final MarkerRootHolder module;

  public final DatabaseProvider contextProvider;

  public BonusRepositoryFactory(MarkerRootHolder module, DatabaseProvider contextProvider
      ) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository get() {
    MarkerRootHolder module = this.module;
    // The provider's value is cast to Context, so a provider that yields another type fails here
    // with ClassCastException.
    Context context = (Context) contextProvider.get();
    module.getClass();
    Intrinsics.checkNotNullParameter(context, "context");
    return new com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository(context);
  }
}
