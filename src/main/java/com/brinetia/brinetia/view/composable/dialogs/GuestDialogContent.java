/*
 * Reruns WelcomeDialog.Content with the two callbacks, the GuestViewModel and the defaults mask
 * captured at construction, so one stored object can redraw that content into whichever composer
 * is passed to invoke. The stored changed flags are forwarded with their lowest bit set.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class GuestDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final Function0 onPrimaryAction;

    public final Function0 onSecondaryAction;
    public final GuestViewModel viewModel;

    public final int changed;

    public final int defaults;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before the flags are handed over, so changed 0 is passed as
        // 1 and changed 6 as 7.
        int i = this.changed | 1;
        WelcomeDialog.Content(this.onPrimaryAction, this.onSecondaryAction, this.viewModel, composer, i, this.defaults);
        return Unit.INSTANCE;
    }

    public GuestDialogContent(Function0 onPrimaryAction, Function0 onSecondaryAction, GuestViewModel viewModel, int changed, int defaults) {
        super(2);
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
