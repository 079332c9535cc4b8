package unnamed;

import java.util.Objects;

/**
 * A {@link ResultSupplier} that caches the value of the delegate provider after its first
 * invocation, using double-checked locking.
 */
public final class DoubleCheckProvider2 implements ResultSupplier, SupplierOf {

    /**
     * This sentinel differs from any delegate result, so a null result still counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ResultSupplier delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider2(ResultSupplier delegate) {
        this.delegate = delegate;
    }

    public static SupplierOf asLazy(ResultSupplier provider) {
        // A supplier that is already lazy is returned as it is, to avoid wrapping it twice.
        if (provider instanceof SupplierOf) {
            return (SupplierOf) provider;
        }
        return new DoubleCheckProvider2(Objects.requireNonNull(provider));
    }

    public static ResultSupplier asProvider(ResultSupplier delegate) {
        if (delegate instanceof DoubleCheckProvider2) {
            return delegate;
        }
        return new DoubleCheckProvider2(delegate);
    }

    /**
     * Returns the cached value, querying the delegate on first use and then dropping it.
     *
     * @throws IllegalStateException if the delegate was invoked recursively and returned a
     *     different result.
     */
    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value after
                // the unlocked read.
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A recursive get() from inside delegate.get() re-enters this lock and may
                    // already have stored a value. The same value is accepted; a different one
                    // throws.
                    Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                + currentInstance
                                + " & "
                                + result
                                + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Later calls never reach the delegate, because instance is no longer the
                    // sentinel. Dropping it lets it be collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
