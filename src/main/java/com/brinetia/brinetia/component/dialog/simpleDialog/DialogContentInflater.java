/*
 * Deferred producer that inflates the layout returned by the captured TwoButtonDialog's
 * getLayoutRes.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class DialogContentInflater extends Lambda<View> implements Function0 {
    public final Context context;
    public final TwoButtonDialog dialog;

    public DialogContentInflater(Context context, TwoButtonDialog dialog) {
        super(0);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // getLayoutRes is read on each invoke, not at construction. The null parent means the view
        // comes back detached from any hierarchy.
        return View.inflate(context, dialog.getLayoutRes(), null);
    }
}
