package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Placeholder confirm action for the appeal-dialog preview.
 */
@Metadata
final class AppealPreviewConfirmAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final AppealPreviewConfirmAction INSTANCE = new AppealPreviewConfirmAction();

    public AppealPreviewConfirmAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
