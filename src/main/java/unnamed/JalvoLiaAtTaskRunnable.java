/*
 * A runnable that calls one static method of the at class with the stored target, chosen by
 * taskId.
 */
package unnamed;

public final class JalvoLiaAtTaskRunnable implements Runnable {
  public final int taskId;
  public final com.jalvolia.sdk.at target;

   public JalvoLiaAtTaskRunnable(com.jalvolia.sdk.at target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      // Ids 0 to 5 each pick their own method; any other id, including negative or large values,
      // runs r.
      switch(this.taskId) {
         case 0:
            com.jalvolia.sdk.at.k(this.target);
            break;
         case 1:
            com.jalvolia.sdk.at.j(this.target);
            break;
         case 2:
            com.jalvolia.sdk.at.t(this.target);
            break;
         case 3:
            com.jalvolia.sdk.at.p(this.target);
            break;
         case 4:
            com.jalvolia.sdk.at.a(this.target);
            break;
         case 5:
            com.jalvolia.sdk.at.m(this.target);
            break;
         default:
            com.jalvolia.sdk.at.r(this.target);
      }

   }
}
