/*
 * Renders a live-ops Dialog inside a Compose dialog. The content is built from the dialog's title,
 * body, image URL and negative text, plus three callbacks supplied by the caller. The activity is
 * used only to look up the ok_button string when the dialog has no positive text. The boxed invoke
 * unwraps the Integer and delegates to the int overload, which either skips the group or calls
 * ComposeDialog.render.
 */
package com.brinetia.brinetia.view.activity.liveops;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.model.models.liveops.Dialog;
import com.brinetia.ui.dialog.ComposeDialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EasterEggDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final EasterEggDialogActivity $activity;
    public final Dialog $dialog;
    /**
     * The three slot callbacks are forwarded unchanged, in this order, as the fifth to seventh
     * arguments of render. Swapping them here or in the constructor changes which argument each
     * one fills.
     */
    public final Function0<Unit> $slot1;
    public final Function0<Unit> $slot2;
    public final Function0<Unit> $slot3;

    public EasterEggDialogContent(Dialog dialog, EasterEggDialogActivity easterEggDialogActivity, Function0<Unit> slot1, Function0<Unit> slot2, Function0<Unit> slot3) {
        // An arity of 2 matches the two parameters of Function2.
        super(2);
        this.$dialog = dialog;
        this.$activity = easterEggDialogActivity;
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
        EasterEggDialogActivity easterEggDialogActivity;
        // Nothing changed since the last composition: skip this group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Dialog dialog = this.$dialog;
        easterEggDialogActivity = this.$activity;
        // A null positive text falls back to the activity's ok_button string. An empty string is
        // kept as it is.
        String buttonText = dialog.getPositiveText();
        ComposeDialog.render(dialog.getTitle(), this.$dialog.getBody(), buttonText != null ? buttonText : easterEggDialogActivity.getString(R.string.ok_button), this.$dialog.getImageUrl(), this.$slot1, this.$slot2, this.$slot3, this.$dialog.getNegativeText(), null, composer, 0, 0);
    }
}
