/*
 * Callback with no arguments that dismisses the captured GuestDialogFragment;
 * GuestDialogContentLambda hands it to WelcomeDialog as its dismiss action.
 */
package com.brinetia.brinetia.view.dialog.guest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Dismisses the GuestDialogFragment
final class GuestDialogDismissLambda extends Lambda<Unit> implements Function0<Unit> {
    public final GuestDialogFragment dialog;

    public GuestDialogDismissLambda(GuestDialogFragment guestDialogFragment) {
        super(0);
        this.dialog = guestDialogFragment;
    }

    @Override
    public final Unit invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
