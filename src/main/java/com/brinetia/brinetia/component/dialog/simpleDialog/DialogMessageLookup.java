package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.view.View;
import android.widget.TextView;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.KotlinMetadata;

@KotlinMetadata
final class DialogMessageLookup extends FunctionBase<TextView> implements Function0<TextView> {
    public final Dialog dialog;

    public DialogMessageLookup(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Before the layout view exists this returns null and not a TextView.
        View view = dialog.getLayoutView();
        if (view != null) {
            // The cast assumes the view with id message is a TextView.
            return (TextView) view.findViewById(com.brinetia.brinetia.R.id.message);
        }
        return null;
    }
}
