package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Placeholder second action for the content-dialog preview; it does nothing.
 */
@Metadata
final class ContentPreviewSecondAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final ContentPreviewSecondAction INSTANCE = new ContentPreviewSecondAction();

    public ContentPreviewSecondAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
