/*
 * Fills the region-unavailable dialog. Unless Compose can skip, it resolves the title and the
 * got-it button label from resources. It then calls InfoDialog.show with onDismiss, false and a
 * composable body built from UnavailableMessageContent, which receives the message and both social
 * callbacks.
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

final class UnavailableDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onDismiss;
    /**
     * Caller's mask; only its bits 4-6 survive the shift-and-mask passed to InfoDialog.
     */
    public final int changedFlags;
    public final String message;
    public final Function0 onFacebook;
    public final Function0 onTwitter;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            // Both strings take no format arguments, so empty arrays are passed.
            AnnotatedString title = StringResolver.annotatedString(R.string.unavailable_dialog_title, new Object[0], composer);
            AnnotatedString button = StringResolver.annotatedString(R.string.got_it_caps, new Object[0], composer);
            Function0 onDismiss = this.onDismiss;
            // The body lambda is keyed 1919989406. The mask moves bits 4-6 of changedFlags to bits
            // 7-9 and sets bits 13 and 14. For example, changedFlags 48 gives (48<<3)&896 = 384,
            // then 384|24576 = 24960.
            InfoDialog.show(title, button, onDismiss, false, ComposableLambdaKt.composableLambda(composer, 1919989406, new UnavailableMessageContent(this.message, this.onFacebook, this.onTwitter, this.changedFlags)), composer, (this.changedFlags << 3) & 896 | 0x6000, 8);
        }
        return Unit.INSTANCE;
    }

    public UnavailableDialogContent(int changedFlags, String message, Function0 onDismiss, Function0 onFacebook, Function0 onTwitter) {
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.message = message;
        this.onFacebook = onFacebook;
        this.onTwitter = onTwitter;
        super(2);
    }
}
