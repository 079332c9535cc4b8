/*
 * Confirm callback for the appeal preview: one shared instance whose invoke does nothing and
 * returns Unit, so the preview dialog has a button handler with no side effects.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class AppealPreviewConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AppealPreviewConfirmAction INSTANCE = new AppealPreviewConfirmAction();

    public AppealPreviewConfirmAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
