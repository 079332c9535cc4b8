/*
 * Runnable whose run always throws, since throwing null raises NullPointerException.
 */
package unnamed;

public final class ThrowingRunnable2 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
