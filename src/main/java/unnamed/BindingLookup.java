package unnamed;

import java.util.Set;

/**
 * Internal, untyped interface used for looking up dependencies
 */
public interface BindingLookup
{
    /**
     * All lookups are untyped, so callers must cast results to the requested Class themselves.
     */
    public abstract LazyProvider getProvider(Class type);

    public abstract LazyProvider getDeferredProvider(Class type);

    public abstract Set getSet(Class type);

    public abstract MembersInjector2 getMembersInjector(Class type);

    public abstract Object getInstance(Class type);
}
