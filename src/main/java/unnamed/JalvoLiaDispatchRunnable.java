/*
 * Defers one static call on bv until run and chooses it by opcode: 0 through 9 each map to their
 * own method, and any other value, negatives included, calls n.
 */
package unnamed;

import com.jalvolia.sdk.bv;

public final class JalvoLiaDispatchRunnable implements Runnable {
   public final int opcode;
   public final bv target;

   /**
    * The opcode is fixed at construction, and the same target goes to whichever method it selects.
    */
   public JalvoLiaDispatchRunnable(bv target, int opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.opcode) {
         case 0:
            bv.l(this.target);
            break;
         case 1:
            bv.i(this.target);
            break;
         case 2:
            bv.k(this.target);
            break;
         case 3:
            bv.s(this.target);
            break;
         case 4:
            bv.f(this.target);
            break;
         case 5:
            bv.o(this.target);
            break;
         case 6:
            bv.g(this.target);
            break;
         case 7:
            bv.m(this.target);
            break;
         case 8:
            bv.h(this.target);
            break;
         case 9:
            bv.p(this.target);
            break;
         default:
            bv.n(this.target);
      }

   }
}
