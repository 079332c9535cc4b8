/*
 * Dialog window content that passes the dismiss callback on to the caller's content lambda and
 * repacks the captured flags into the layout that content expects.
 */
package com.brinetia.ui.view.dialog;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class DialogContentLambda extends Lambda implements Function2 {
    public final TriFunction content;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogContentLambda(TriFunction content, Function0 onDismiss, int changedFlags, int defaultFlags) {
        super(2);
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // 11 is the 0b1011 mask, and a masked value of 2 while skipping means no input changed, so
        // the old content is kept.
        if ((((Number) flagsArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeHook = ComposerKt.a_5;
            // changedFlags & 14 keeps onDismiss's slot (bits 1-3), and defaultFlags >> 18 & 112
            // lowers bits 22-24 into bits 4-6, so 4194304 (bit 22) becomes 16.
            content.invoke(onDismiss, composer, changedFlags & 14 | defaultFlags >> 18 & 112);
        }
        return Unit.INSTANCE;
    }
}
