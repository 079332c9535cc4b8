/*
 * Captures the view model, guest id, action and flags of one WelcomeDialog.WelcomeMessage call so
 * that it can be repeated with the same inputs. invoke ignores its integer argument and forwards
 * the stored values, with bit 0 of the flags set, using the composer it receives.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class GuestDialogWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel guestViewModel;
    /**
     * Boxed Long, so it can hold null, and it is handed to WelcomeMessage as it stands.
     */
    public final Long guestId;
    public final Function0 onAction;
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        WelcomeDialog.WelcomeMessage(guestViewModel, guestId, onAction, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public GuestDialogWrapper(com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel guestViewModel, Long guestId, Function0 onAction, int changed) {
        super(2);
        this.guestViewModel = guestViewModel;
        this.guestId = guestId;
        this.onAction = onAction;
        this.changed = changed;
    }
}
