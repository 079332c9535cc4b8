/*
 * A Runnable whose run always fails, because throwing null raises a NullPointerException.
 */
package unnamed;

public final class ThrowingRunnable implements Runnable {
   @Override
   public final void run() {
      throw null;
   }
}
