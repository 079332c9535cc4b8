/*
 * Shared do-nothing second action for the content dialog preview. Its single INSTANCE returns Unit
 * on every invoke and changes no state.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class ContentPreviewSecondAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ContentPreviewSecondAction INSTANCE = new ContentPreviewSecondAction();

    public ContentPreviewSecondAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
