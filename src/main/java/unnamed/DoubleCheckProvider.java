/*
 * Wraps a provider so its value is computed once and then reused: get reads the volatile instance
 * without locking, and only while it still holds the UNINITIALIZED sentinel does it lock, check
 * again, ask the delegate and store the result.
 */
package unnamed;

public final class DoubleCheckProvider<T> implements Provider2<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(ProviderFactory delegate) {
        this.delegate = delegate;
    }

    public static Provider2 provider(ProviderFactory delegate) {
        // A delegate that already memoizes is returned as is, so wrapping twice never stacks a
        // second lock and cache.
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider<>(delegate);
    }

    // A value already set while the delegate was running means a recursive call; it must agree with the new one.
    public static void checkNotRecursive(Object current, Object result) {
        boolean initialized = current != UNINITIALIZED && !(current instanceof EmptyUtil);
        if (initialized && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        }
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // Java monitors are reentrant, so a delegate that calls back into this get on
                    // the same thread stores its inner result first, and the outer result is
                    // checked against it here.
                    checkNotRecursive(this.instance, obj);
                    this.instance = obj;
                    // Once a value is stored the delegate is never asked again, since instance no
                    // longer equals UNINITIALIZED.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
