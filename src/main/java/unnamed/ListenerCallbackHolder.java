/*
 * Passes each non-null resource given to onComplete to the stored listener and does nothing else.
 * onComplete and createSession always return null.
 */
package unnamed;

public class ListenerCallbackHolder implements SessionCallback2 {
   public SessionCallback2.Listener listener;

   @Override
   public final void setListener(SessionCallback2.Listener listener) {
      this.listener = listener;
   }

   @Override
   public final Resource onComplete(DigestKey key, Resource resource) {
      // The listener is not null-checked, so setListener must run before the first non-null
      // resource arrives.
      if (resource != null) {
         this.listener.onResourceReady(resource);
      }

      return null;
   }

   @Override
   public final Resource createSession(DigestKey key) {
      return null;
   }

   @Override
   public final void onStatusChanged(int state) {
   }

   @Override
   public final void onReset() {
   }
}
