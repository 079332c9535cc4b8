/*
 * Runnable whose run never returns normally; every call throws a NullPointerException.
 */
package unnamed;

public final class FailingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
