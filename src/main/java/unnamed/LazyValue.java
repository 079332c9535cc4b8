/*
 * Wraps a DatabaseProvider so that the provider's get() runs at most once per instance, and the
 * result is cached for every later call from any thread.
 */
package unnamed;

public class LazyValue<T> implements DatabaseProvider<T> {
    /**
     * This sentinel is distinct from every real result, so a null result is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile DatabaseProvider provider;

    public LazyValue(DatabaseProvider provider) {
        value = UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = value;
        Object uninitialized = UNINITIALIZED;

        // Double-checked initialization; the provider is released once the value is set.
        if (result == uninitialized) {
            // Re-checking under the lock stops two threads that both saw the sentinel from each
            // calling the provider.
            synchronized (this) {
                result = value;

                if (result == uninitialized) {
                    result = provider.get();
                    value = result;
                    // If provider.get() throws, this line is never reached, so the next call
                    // retries. On success the provider reference is dropped, because later calls
                    // no longer reach it.
                    provider = null;
                }
            }
        }

        return result;
    }
}
