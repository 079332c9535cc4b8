package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Supertype of ModifierWrapper, with the members ModifierWrapper overrides.
 */
public interface ModifierElement {
    void applyTo(ModifierScope scope);
    boolean any(Function1 predicate);
    Object foldIn(Object obj, BinaryFunction operation);
    Modifier then(Modifier modifier);
}
