/*
 * Fills the VPN warning dialog. Unless Compose can skip, it resolves the vpn_dialog_title and
 * got_it_caps strings. It then calls InfoDialog.show with onDismiss, false and a composable body
 * of VpnDialogMessage, which receives the mask and the confirm callback.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.ui.text.AnnotatedString;

import com.brinetia.brinetia.R;
import com.brinetia.ui.dialog.InfoDialog;
import com.brinetia.ui.text.StringResolver;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class VpnDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onDismiss;
    public final int changedFlags;
    /**
     * Reaches the dialog only through VpnDialogMessage, not through InfoDialog.show directly.
     */
    public final Function0 onConfirm;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when the mask reduces to 2 under 11, meaning no change and no force, and the
        // composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            AnnotatedString title = StringResolver.annotatedString(R.string.vpn_dialog_title, new Object[0], composer);
            AnnotatedString button = StringResolver.annotatedString(R.string.got_it_caps, new Object[0], composer);
            Function0 onDismiss = this.onDismiss;
            Function0 onConfirm = this.onConfirm;
            int i = this.changedFlags;
            // Shifting by 6 moves bits 1-3 of the mask to bits 7-9, masking with 896 keeps only
            // those, and then bits 13 and 14 are set. For example, changedFlags 6 gives 384, and
            // 384|24576 = 24960. The body lambda uses key 346098385.
            InfoDialog.show(title, button, onDismiss, false, ComposableLambdaKt.composableLambda(composer, 346098385, new VpnDialogMessage(i, onConfirm)), composer, (i << 6) & 896 | 0x6000, 8);
        }
        return Unit.INSTANCE;
    }

    public VpnDialogContent(int changedFlags, Function0 onDismiss, Function0 onConfirm) {
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.onConfirm = onConfirm;
        super(2);
    }
}
