/*
 * Primary action for the privacy dialog preview. Its single INSTANCE does nothing and returns
 * Unit, so the preview's button has a handler without side effects.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class PrivacyPreviewPrimaryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PrivacyPreviewPrimaryAction INSTANCE = new PrivacyPreviewPrimaryAction();

    public PrivacyPreviewPrimaryAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
