/*
 * Supplies Compose content for a live-icon Dialog. ComposeDialog.render receives the dialog's
 * texts and image URL along with three caller-supplied callbacks. The activity is used only to
 * resolve ok_button when the positive text is null. The Integer overload unboxes and forwards to
 * the int overload, which does the skip check and the render.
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

final class LiveIconDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final LiveIconDialogActivity $activity;
    public final Dialog $dialog;
    /**
     * The slot callbacks keep their order all the way into render, as its fifth, sixth and seventh
     * arguments.
     */
    public final Function0<Unit> $slot1;
    public final Function0<Unit> $slot2;
    public final Function0<Unit> $slot3;

    public LiveIconDialogContent(Dialog dialog, LiveIconDialogActivity liveIconDialogActivity, Function0<Unit> slot1, Function0<Unit> slot2, Function0<Unit> slot3) {
        // The arity passed to Lambda is 2, matching Function2.
        super(2);
        this.$dialog = dialog;
        this.$activity = liveIconDialogActivity;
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
        LiveIconDialogActivity liveIconDialogActivity;
        // Nothing changed since the last composition: skip this group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Dialog dialog = this.$dialog;
        liveIconDialogActivity = this.$activity;
        // Only null triggers the ok_button fallback. Any non-null text, even an empty one, is
        // shown as the button label.
        String buttonText = dialog.getPositiveText();
        ComposeDialog.render(dialog.getTitle(), this.$dialog.getBody(), buttonText != null ? buttonText : liveIconDialogActivity.getString(R.string.ok_button), this.$dialog.getImageUrl(), this.$slot1, this.$slot2, this.$slot3, this.$dialog.getNegativeText(), null, composer, 0, 0);
    }
}
