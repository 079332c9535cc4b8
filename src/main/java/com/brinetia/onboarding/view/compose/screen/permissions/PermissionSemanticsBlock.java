/*
 * Semantics block that marks the node as disabled for accessibility when enabled is true, and adds
 * nothing when it is false.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

final class PermissionSemanticsBlock extends Lambda implements Function1 {
    public final boolean enabled;

    @Override
    public final Object invoke(Object value) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) value;
        // The receiver must be the non-null semantics scope; a null receiver fails the parameter
        // check.
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        if (enabled) {
            SemanticsPropertiesKt.disabled(semanticsScope);
        }
        return Unit.INSTANCE;
    }

    public PermissionSemanticsBlock(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }
}
