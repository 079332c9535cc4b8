package com.brinetia.brinetia.view.dialog.guest;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
// Dismisses the GuestDialogFragment
final class GuestDialogDismissLambda extends FunctionBase<Unit> implements Function0<Unit> {
    public final GuestDialogFragment dialog;

    public GuestDialogDismissLambda(GuestDialogFragment guestDialogFragment) {
        super(0);
        this.dialog = guestDialogFragment;
    }

    /**
     * Used as the guest dialog's dismiss callback.
     */
    @Override
    public final Unit invoke() {
        dialog.dismiss();
        return Unit.a;
    }
}
