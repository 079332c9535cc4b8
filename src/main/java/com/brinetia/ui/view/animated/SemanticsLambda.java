/*
 * Semantics block that gives the node a role and a click action. The action is a
 * BooleanInvokeLambda, so the stored callback runs and the action returns true.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

final class SemanticsLambda extends Lambda implements Function1 {
    public final Function0 onClick;

    public SemanticsLambda(Function0 onClick) {
        super(1);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.setRole(semantics, 0);
        // The null label registers the click action without a custom label.
        SemanticsPropertiesKt.onClick(semantics, null, new BooleanInvokeLambda(onClick));
        return Unit.INSTANCE;
    }
}
