/*
 * Touch listener that forwards each event to one of two static methods on ch: opcode 0 calls E,
 * any other value calls F, and that method's boolean is returned as the handled result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalvolia.sdk.ch;

public final class TouchDispatchListener implements View.OnTouchListener {
   public final int opcode;
   public final ch owner;

   public TouchDispatchListener(ch owner, int opcode) {
      this.opcode = opcode;
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      boolean handled;
      switch (this.opcode) {
         case 0:
            handled = ch.E(this.owner, view, motionEvent);
            break;
         default:
            handled = ch.F(this.owner, view, motionEvent);
      }

      return handled;
   }
}
