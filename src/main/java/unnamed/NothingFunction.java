/*
 * invoke never returns. A non-Number fails the cast, and every Number reaches the throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NothingFunction extends Lambda implements Function1 {
  protected NothingFunction() {
    super(0);
  }
  
  @Override
  public final Object invoke(Object o) {
    ((Number) o).intValue();
    throw null;
  }
}
