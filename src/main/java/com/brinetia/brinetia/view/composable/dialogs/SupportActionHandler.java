package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Link handler that reacts only to the "support" annotation.
 */
@Metadata
final class SupportActionHandler extends FunctionBase<Unit> implements Function1<String, Unit> {
    public final Function0 onSupportClick;

    @Override
    public final Object invoke(Object actionObj) {
        String action = (String) actionObj;
        // Throws if the annotation string is null.
        Intrinsics.checkNotNullParameter(action, "action");
        // Other annotation strings are ignored.
        if (Intrinsics.areEqual(action, "support")) {
            onSupportClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public SupportActionHandler(Function0 onSupportClick) {
        super(1);
        this.onSupportClick = onSupportClick;
    }
}
