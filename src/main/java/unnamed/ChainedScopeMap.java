package unnamed;

import java.util.HashMap;

/**
 * Scope chain whose parent is null for the outermost scope; inner entries hide outer ones with the
 * same name.
 */
public final class ChainedScopeMap extends HashMap<String, ScopeValue> {
    private static final long serialVersionUID = 1L;
    public ChainedScopeMap parent;

    public ChainedScopeMap(ChainedScopeMap parent) {
        this.parent = parent;
    }

    // Looks the name up in this scope first, then in the enclosing ones.
    public final ScopeValue lookup(String identifier) {
        ScopeValue value = get(identifier);
        // A key stored with a null value also falls through to the parent.
        if (value == null) {
            ChainedScopeMap scope = this.parent;
            if (scope != null) {
                return scope.lookup(identifier);
            }
            return null;
        }
        return value;
    }
}
