/*
 * Wraps the Context from a DatabaseProvider in a new ContextHolder on each get call, so every call
 * yields a fresh holder.
 */
package unnamed;

import android.content.Context;

public final class ApplicationContextProvider implements TypedSource<ContextHolder> {
    public final DatabaseProvider contextProvider;

    public ApplicationContextProvider(DatabaseProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything but a Context.
        Context context = (Context) this.contextProvider.get();
        return new ContextHolder(context);
    }
}
