/*
 * Calls Dialogs.BaseDialog again with the visibility, dismiss, confirm and cancel callbacks and
 * the title and content slots captured at construction. The flags that arrive with the call are
 * ignored, and the stored ones are used.
 */
package com.brinetia.ui.view.dialog;

import kotlin.jvm.functions.Function2;
import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class DialogWrapper extends Lambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismissRequest;
    public final Function1 onConfirm;
    public final TriFunction title;
    public final int changedFlags;
    public final Function1 onCancel;
    public final TriFunction content;
    public final int defaultFlags;

    public DialogWrapper(boolean visible, Function0 onDismissRequest, Function1 onConfirm, Function1 onCancel, TriFunction title, TriFunction content, int changedFlags, int defaultFlags) {
        super(2);
        this.visible = visible;
        this.onDismissRequest = onDismissRequest;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 on changedFlags forces BaseDialog to run its body rather than skip on unchanged
        // arguments; defaultFlags passes through as stored.
        Dialogs.BaseDialog(visible, onDismissRequest, onConfirm, onCancel, title, content, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}
