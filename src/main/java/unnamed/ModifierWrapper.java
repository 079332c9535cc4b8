/*
 * Modifier element that reads one value from its scope and hands it to a delegate. Predicate tests
 * and chaining with other modifiers are left to StringUtils helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ModifierWrapper implements ModifierElement {
    public final ModifierDelegate delegate;

    public ModifierWrapper(ModifierDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void applyTo(ModifierScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Looks up a scope local under the x2.a_4 key and passes that value straight to the
        // delegate.
        this.delegate.apply(scope.getLocal(androidx.compose.foundation.gestures.x2.a_4));
    }

    @Override
    public final boolean any(Function1 predicate) {
        return StringUtils.testElement(this, predicate);
    }

    @Override
    public final Object foldIn(Object obj, BinaryFunction operation) {
        // A lone element folds by applying the operation once to the accumulator and itself.
        return operation.invoke(obj, this);
    }

    @Override
    public final Modifier then(Modifier modifier) {
        // Chaining is delegated, so this element itself is never changed when combined.
        return StringUtils.combineModifiers(this, modifier);
    }
}
