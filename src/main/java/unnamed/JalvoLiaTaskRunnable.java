/*
 * Runnable that passes its stored task to one of three static methods of com.jalvolia.sdk.cr. Kind
 * 0 calls g, and kind 1 calls j.
 */
package unnamed;

public final class JalvoLiaTaskRunnable implements Runnable {
    public final com.jalvolia.sdk.cr task;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.jalvolia.sdk.cr.g(this.task);
                break;
            case 1:
                com.jalvolia.sdk.cr.j(this.task);
                break;
            // Any other kind, such as 2 or -1, calls i.
            default:
                com.jalvolia.sdk.cr.i(this.task);
                break;
        }
    }
    public JalvoLiaTaskRunnable(com.jalvolia.sdk.cr task, int kind) {
        this.kind = kind;
        this.task = task;
    }
}
