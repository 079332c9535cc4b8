package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Placeholder primary action for the privacy-dialog preview.
 */
@Metadata
final class PrivacyPreviewPrimaryAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final PrivacyPreviewPrimaryAction INSTANCE = new PrivacyPreviewPrimaryAction();

    public PrivacyPreviewPrimaryAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
