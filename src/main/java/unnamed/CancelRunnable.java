/*
 * Adapts a Kotlin Function0 to Runnable, so each call to run invokes onCancel once and discards
 * its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CancelRunnable implements Runnable {
   public final Function0 onCancel;

   public CancelRunnable(Function0 onCancel) {
      super();
      this.onCancel = onCancel;
   }

   @Override
   public final void run() {
      Function0 onCancel = this.onCancel;
      onCancel.invoke();
   }
}
