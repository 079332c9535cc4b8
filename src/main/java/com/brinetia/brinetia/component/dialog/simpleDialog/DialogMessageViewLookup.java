/*
 * Deferred lookup of the message TextView inside the view of the captured ExtraMessageDialog.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class DialogMessageViewLookup extends Lambda<TextView> implements Function0 {
    public final ExtraMessageDialog dialog;

    public DialogMessageViewLookup(ExtraMessageDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        View view = dialog.getDialogView();
        // Gives null while the dialog has no view yet. Once it has one, findViewById's result is
        // cast, so a non-TextView with that id throws ClassCastException.
        if (view != null) {
            return (TextView) view.findViewById(com.brinetia.brinetia.R.id.message);
        }
        return null;
    }
}
