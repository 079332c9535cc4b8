/*
 * Deferred lookup of the message TextView inside the layout view of the captured Dialog.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class DialogMessageLookup extends Lambda<TextView> implements Function0 {
    public final Dialog dialog;

    public DialogMessageLookup(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // getLayoutView is consulted on each invoke. When it has no view, the result is null
        // instead of an exception, and an absent id also yields null.
        View view = dialog.getLayoutView();
        if (view != null) {
            return (TextView) view.findViewById(com.brinetia.brinetia.R.id.message);
        }
        return null;
    }
}
