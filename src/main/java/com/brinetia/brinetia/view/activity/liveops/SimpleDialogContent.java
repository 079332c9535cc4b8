/*
 * Draws a dialog from a DialogData object through ComposeDialog.render, forwarding three
 * callbacks. Unlike the Dialog-based variants, it holds no activity and applies no default label.
 * Its positive text goes to render exactly as DialogData returns it, null included.
 */
package com.brinetia.brinetia.view.activity.liveops;

import com.brinetia.ui.dialog.ComposeDialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import com.brinetia.brinetia.api.model.liveops.DialogData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SimpleDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final DialogData $details;
    public final Function0<Unit> $slot1;
    public final Function0<Unit> $slot2;
    /**
     * The three slots are passed to render in field order, after the image URL.
     */
    public final Function0<Unit> $slot3;

    public SimpleDialogContent(DialogData dialogData, Function0<Unit> slot1, Function0<Unit> slot2, Function0<Unit> slot3) {
        // Lambda's arity of 2 matches the two Function2 parameters.
        super(2);
        this.$details = dialogData;
        this.$slot1 = slot1;
        this.$slot2 = slot2;
        this.$slot3 = slot3;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        DialogData dialogData;
        Function0<Unit> slot1;
        Function0<Unit> slot2;
        Function0<Unit> slot3;
        // Nothing changed since the last composition: skip this group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        dialogData = this.$details;
        slot1 = this.$slot1;
        slot2 = this.$slot2;
        slot3 = this.$slot3;
        // The negative text and the trailing null, 0, 0 arguments are the same fixed shape used by
        // the Dialog-based variants.
        ComposeDialog.render(dialogData.getTitle(), dialogData.getBody(), dialogData.getPositiveText(), dialogData.getImageUrl(), slot1, slot2, slot3, dialogData.getNegativeText(), null, composer, 0, 0);
    }
}
