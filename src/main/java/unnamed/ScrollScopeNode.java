/*
 * Modifier element that passes a value read from the local scope to its FocusHandler. The fold,
 * containment and chaining methods follow the usual single-element rules: foldIn applies the
 * operation once with this element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

@StableMarker
public final class ScrollScopeNode implements LocalScopeConsumer {

    public final FocusHandler focusHandler;

    public ScrollScopeNode(FocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    @Override
    public final boolean contains(Function1 predicate) {
        return ModifierElements.all(this, predicate);
    }

    @Override
    public final Object foldIn(Object initial, BiObjectFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final UiModifier thenWith(UiModifier other) {
        return ModifierElements.then(this, other);
    }

    @Override
    public final void onAttachScope(LocalReadScope scope) {
        ParamChecks.checkNotNull(scope, "scope");
        // The scope is passed to ParamChecks.checkNotNull before the read, and each attach pushes
        // the value read right then to update.
        this.focusHandler.update(scope.read(androidx.compose.foundation.gestures.x2.a_4));
    }
}
