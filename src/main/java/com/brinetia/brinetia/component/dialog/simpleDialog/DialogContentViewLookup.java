/*
 * Deferred producer that returns the captured Dialog's content view when invoked.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class DialogContentViewLookup extends Lambda<View> implements Function0 {
    public final Dialog dialog;

    public DialogContentViewLookup(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // getContentView is queried on every invoke, so the result reflects the dialog at call
        // time, not at construction.
        return dialog.getContentView();
    }
}
