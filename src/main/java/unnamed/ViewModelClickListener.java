/*
 * Click listener that passes each clicked view to a stored one-argument function; the kind value
 * picks a switch case, but every case calls the same handler.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ViewModelClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; values outside 0 to 6 go to the default case, so kind 9 behaves like
     * kind 0.
     */
    public final int kind;
    /**
     * A null handler makes checkNotNullParameter throw on click for every kind except 6, where the
     * invoke call itself throws NullPointerException.
     */
    public final Function1 handler;

    /**
     * Nothing is checked here; a null handler only shows up when a click arrives.
     */
    public ViewModelClickListener(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Every case invokes the handler with the view; only case 6 skips the null check.
        switch (this.kind) {
            case 0:
                Function1 handler0 = this.handler;
                Intrinsics.checkNotNullParameter(handler0, "$tmp0");
                // The value returned by invoke is discarded in every case.
                handler0.invoke(view);
                break;
            case 1:
                Function1 handler1 = this.handler;
                Intrinsics.checkNotNullParameter(handler1, "$tmp0");
                handler1.invoke(view);
                break;
            case 2:
                Function1 handler2 = this.handler;
                Intrinsics.checkNotNullParameter(handler2, "$tmp0");
                handler2.invoke(view);
                break;
            case 3:
                Function1 handler3 = this.handler;
                Intrinsics.checkNotNullParameter(handler3, "$tmp0");
                handler3.invoke(view);
                break;
            case 4:
                Function1 handler4 = this.handler;
                Intrinsics.checkNotNullParameter(handler4, "$tmp0");
                handler4.invoke(view);
                break;
            case 5:
                Function1 handler5 = this.handler;
                Intrinsics.checkNotNullParameter(handler5, "$tmp0");
                handler5.invoke(view);
                break;
            case 6:
                Function1 handler6 = this.handler;
                handler6.invoke(view);
                break;
            default:
                Function1 handler7 = this.handler;
                Intrinsics.checkNotNullParameter(handler7, "$tmp0");
                handler7.invoke(view);
                break;
        }
    }
}
