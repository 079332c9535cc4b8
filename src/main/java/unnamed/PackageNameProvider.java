/*
 * Provider that returns the package name of the Context supplied by the wrapped factory.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements TypedHolder2<String> {
  public final DatabaseProvider factory;

  public PackageNameProvider(DatabaseProvider factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    String packageName = ((Context) factory.get()).getPackageName();
    // A null name is turned into a NullPointerException with the provider message, so callers
    // never receive null.
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }

}
