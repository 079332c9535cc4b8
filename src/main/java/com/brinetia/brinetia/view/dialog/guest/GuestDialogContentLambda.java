/*
 * Supplies the guest dialog's composable body: unless it may skip, it shows WelcomeDialog.Content
 * with dismiss and support callbacks and the fragment's GuestViewModel.
 */
package com.brinetia.brinetia.view.dialog.guest;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.brinetia.view.composable.dialogs.WelcomeDialog;
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Renders the guest dialog content
final class GuestDialogContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final GuestDialogFragment dialog;

    public GuestDialogContentLambda(GuestDialogFragment guestDialogFragment) {
        super(2);
        this.dialog = guestDialogFragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Skips only when the masked flags equal 2 and the composer is skipping; flags 2 gives 2 &
        // 0xB = 2, while flags 3 renders.
        if ((flags.intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            Function3 composerHook = ComposerKt.a_5;
            GuestDialogFragment fragment = dialog;
            // New callback objects are made on each pass, and the view model value must be a
            // GuestViewModel or the cast fails.
            WelcomeDialog.Content(new GuestDialogDismissLambda(fragment), new GuestDialogSupportLambda(fragment), ((GuestViewModel)fragment.viewModel.getValue()), composer, 0x200, 0);
        }
        return Unit.INSTANCE;
    }
}
