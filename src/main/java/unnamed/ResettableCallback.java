package unnamed;

/**
 * Interface with a single no-argument invoke, plus a nested implementation that does nothing.
 */
public interface ResettableCallback {
    void invoke();

    final class NoOpCallback implements ResettableCallback {
        @Override
        public final void invoke() {
        }
    }
}
