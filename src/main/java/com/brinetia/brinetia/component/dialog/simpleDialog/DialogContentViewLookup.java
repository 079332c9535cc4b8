package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.view.View;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.KotlinMetadata;

@KotlinMetadata
final class DialogContentViewLookup extends FunctionBase<View> implements Function0<View> {
    public final Dialog dialog;

    public DialogContentViewLookup(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Forwards the call to the dialog each time it runs, so the result follows the dialog's
        // current content view.
        return dialog.getContentView();
    }
}
