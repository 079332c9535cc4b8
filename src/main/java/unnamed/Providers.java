package unnamed;

/**
 * Scopes the component's providers: each wrapped provider is called at most once and its value is
 * kept (see LazyValue).
 */
public final class Providers {
    private Providers() {
    }

    public static DatabaseProvider provider(DatabaseProvider delegate) {
        // A provider that is already scoped is returned as it is, so wrapping never stacks.
        if (delegate instanceof LazyValue) {
            return delegate;
        }
        return new LazyValue(delegate);
    }
}
