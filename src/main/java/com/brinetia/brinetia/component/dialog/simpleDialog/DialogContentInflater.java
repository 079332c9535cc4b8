package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.content.Context;
import android.view.View;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.KotlinMetadata;

@KotlinMetadata
final class DialogContentInflater extends FunctionBase<View> implements Function0<View> {
    public final Context context;
    public final TwoButtonDialog dialog;

    public DialogContentInflater(Context context, TwoButtonDialog dialog) {
        super(0);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // A null root means the layout's own root layout params are not applied; each call
        // inflates a new view.
        return View.inflate(context, dialog.getLayoutRes(), null);
    }
}
