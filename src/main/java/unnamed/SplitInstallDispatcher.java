/*
 * Runnable that passes one listener to the a method of the manager's a_16 field and then of its
 * b_4 field. The manager and the listener are both fixed at construction.
 */
package unnamed;

public final class SplitInstallDispatcher implements Runnable {
    public final com.google.android.play.core.splitinstall.testing.a manager;
    public final com.google.android.play.core.splitinstall.a listener;

    public SplitInstallDispatcher(com.google.android.play.core.splitinstall.testing.a
                                          manager, com.google.android.play.core.splitinstall.a listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.google.android.play.core.splitinstall.testing.a manager = this.manager;
        com.google.android.play.core.splitinstall.a listener = this.listener;
        manager.a_16.a(listener);
        manager.b_4.a(listener);
    }
}
