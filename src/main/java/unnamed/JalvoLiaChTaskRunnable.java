/*
 * A runnable that forwards the target, flag, callback and retryFlag unchanged to one of two static
 * methods on ch. It only stores and passes these values, and ch decides what is done with them.
 */
package unnamed;

public final class JalvoLiaChTaskRunnable implements Runnable {
  public final boolean flag;
  public final int taskId;
   public final Runnable callback;
  public final com.jalvolia.sdk.ch target;
    public final boolean retryFlag;

   public JalvoLiaChTaskRunnable(com.jalvolia.sdk.ch target, boolean flag, Runnable callback,
                                boolean retryFlag, int taskId) {
      this.taskId = taskId;
      this.target = target;
      this.flag = flag;
      this.callback = callback;
        this.retryFlag = retryFlag;
   }

   @Override
   public final void run() {
      // Id 0 selects C; every other id selects w.
      switch(this.taskId) {
         case 0:
            com.jalvolia.sdk.ch.C(this.target, this.flag, this.callback, this.retryFlag);
            break;
         default: {
             com.jalvolia.sdk.ch.w(this.target, this.flag, this.callback, this.retryFlag);
         }
      }

   }
}
