/*
 * On each get, casts the DatabaseProvider value to Context and wraps it in a new ContextComponent;
 * a non-Context value throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements TypedSource<ContextComponent> {
  public final DatabaseProvider contextProvider;

  public ContextBoundProvider(DatabaseProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final ContextComponent get() {
    Context context = (Context) contextProvider.get();
    return new ContextComponent(context);
  }
}
