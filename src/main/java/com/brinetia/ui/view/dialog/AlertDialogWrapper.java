/*
 * Calls Dialogs.TypedDialog again with every argument captured at construction: text, visibility,
 * options, the dismiss, confirm and cancel callbacks, and the title and body slots. This lets
 * Compose re-run the dialog with the same inputs, and the flags that arrive with the call are
 * ignored in favor of the stored ones.
 */
package com.brinetia.ui.view.dialog;

import kotlin.jvm.functions.Function2;
import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.DialogOptions;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AlertDialogWrapper extends Lambda implements Function2 {
    public final String text;
    public final boolean visible;
    public final DialogOptions modifier;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onCancel;
    public final TriFunction titleContent;
    public final TriFunction bodyContent;
    public final int changedFlags;
    public final int defaultFlags;

    public AlertDialogWrapper(String text, boolean visible, DialogOptions modifier, Function0 onDismiss, Function1 onConfirm, Function1 onCancel, TriFunction titleContent, TriFunction bodyContent, int changedFlags, int defaultFlags) {
        super(2);
        this.text = text;
        this.visible = visible;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.titleContent = titleContent;
        this.bodyContent = bodyContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is set on changedFlags so TypedDialog treats the call as forced and runs its body
        // even when no argument changed; defaultFlags passes through unchanged.
        Dialogs.TypedDialog(text, visible, modifier, onDismiss, onConfirm, onCancel, titleContent, bodyContent, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}
