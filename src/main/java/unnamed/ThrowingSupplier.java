/*
 * Kotlin lambda with no parameters (arity 0) whose invoke always throws NullPointerException,
 * because it throws null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThrowingSupplier extends Lambda<Object> implements Function0<Object> {
   @Override
   public final Object invoke() {
      throw null;
   }

   protected ThrowingSupplier() {
      super(0);
   }
}
