/*
 * A runnable that dispatches on taskId to a static method of be, passing the target and the stored
 * flag.
 */
package unnamed;

public final class JalvoLiaBeTaskRunnable implements Runnable {
  public final boolean flag;
  public final int taskId;
  public final com.jalvolia.sdk.be target;

   public JalvoLiaBeTaskRunnable(com.jalvolia.sdk.be target, boolean flag, int taskId) {
      this.taskId = taskId;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final void run() {
      // Ids 0, 1 and 2 select a, l and y; every other id runs r.
      switch(this.taskId) {
         case 0:
            com.jalvolia.sdk.be.a(this.target, this.flag);
            break;
         case 1:
            com.jalvolia.sdk.be.l(this.target, this.flag);
            break;
         case 2:
            com.jalvolia.sdk.be.y(this.target, this.flag);
            break;
         default:
            com.jalvolia.sdk.be.r(this.target, this.flag);
      }

   }
}
