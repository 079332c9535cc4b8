package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Placeholder secondary action for the privacy-dialog preview.
 */
@Metadata
final class PrivacyPreviewSecondaryAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final PrivacyPreviewSecondaryAction INSTANCE = new PrivacyPreviewSecondaryAction();

    public PrivacyPreviewSecondaryAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
