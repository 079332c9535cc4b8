package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Supertype of ScrollScopeNode, with the members ScrollScopeNode overrides.
 */
public interface LocalScopeConsumer {
    boolean contains(Function1 predicate);
    Object foldIn(Object initial, BiObjectFunction operation);
    UiModifier thenWith(UiModifier other);
    void onAttachScope(LocalReadScope scope);
}
