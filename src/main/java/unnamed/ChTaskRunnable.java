/*
 * Runnable that hands its target and callback to one of three static methods of ch, picked by the
 * action given at construction.
 */
package unnamed;

public final class ChTaskRunnable implements Runnable {
    public final int action;
    public final com.jalvolia.sdk.ch target;
    public final Runnable callback;

    public ChTaskRunnable(com.jalvolia.sdk.ch target, Runnable callback, int action) {
        this.action = action;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.jalvolia.sdk.ch.l(this.target, this.callback);
                return;
            case 1:
                com.jalvolia.sdk.ch.n(this.target, this.callback);
                return;
            // Any action other than 0 or 1, such as 2 or -1, reaches ch.h.
            default:
                com.jalvolia.sdk.ch.h(this.target, this.callback);
                return;
        }
    }
}
