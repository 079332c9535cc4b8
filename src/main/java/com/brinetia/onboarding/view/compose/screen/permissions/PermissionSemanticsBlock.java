package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Intrinsics;
import unnamed.Function1;
import unnamed.SemanticsExtensions;
import unnamed.SemanticsPropertyReceiver;
import unnamed.Unit;

/**
 * Semantics block that marks the node disabled for accessibility services when enabled is true.
 */
@Metadata
final class PermissionSemanticsBlock extends FunctionBase<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
    public final boolean enabled;

    @Override
    public final Object invoke(Object value) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) value;
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        // The flag is inverted here too: true means the node is reported as disabled.
        if (enabled) {
            SemanticsExtensions.disabled(semanticsScope);
        }
        return Unit.INSTANCE;
    }

    public PermissionSemanticsBlock(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }
}
