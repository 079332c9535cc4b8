package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.DialogState;
import unnamed.Unit;
import unnamed.Composer;

/**
 * Restart lambda replaying ImageDialog with the captured dialog state.
 */
@Metadata
final class ImageDialogContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final DialogState dialogState;
    public final int changed;

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Forces the lowest change bit on each replay.
        ImageDialogKt.ImageDialog(dialogState, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public ImageDialogContent(DialogState dialogState, int changed) {
        super(2);
        this.dialogState = dialogState;
        this.changed = changed;
    }
}
