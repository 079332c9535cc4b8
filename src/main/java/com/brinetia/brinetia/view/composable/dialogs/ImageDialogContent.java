/*
 * Captures the dialog state and flags of one ImageDialogKt.ImageDialog call so that it can be
 * repeated. invoke ignores its integer argument and forwards the state, with bit 0 of the flags
 * set, using the composer it receives.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.DialogState;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ImageDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final DialogState dialogState;
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        ImageDialogKt.ImageDialog(dialogState, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public ImageDialogContent(DialogState dialogState, int changed) {
        super(2);
        this.dialogState = dialogState;
        this.changed = changed;
    }
}
