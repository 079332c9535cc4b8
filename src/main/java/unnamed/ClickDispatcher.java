/*
 * A click listener that forwards each click to a static method of com.jalvolia.sdk.ch, passing the
 * target and the clicked view. A which of 0 calls o; any other value, including negatives, calls
 * H.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int which;
    public final com.jalvolia.sdk.ch target;

    public ClickDispatcher(com.jalvolia.sdk.ch target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                com.jalvolia.sdk.ch.o(this.target, view);
                return;
            default:
                com.jalvolia.sdk.ch.H(this.target, view);
                return;
        }
    }
}
