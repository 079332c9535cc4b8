/*
 * Receives a dismiss callback and shows a Compose Dialog with it and the captured
 * DialogProperties, wrapping content in a DialogContentLambda. Before deciding whether to skip, it
 * works out whether dismiss changed, because the caller may leave that slot undecided.
 */
package com.brinetia.ui.view.dialog;

import androidx.compose.runtime.ComposerKt;

import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;

final class DialogWindowLambda extends Lambda implements TriFunction<Function0, Composer, Integer, Unit> {
    public final DialogProperties modifier;
    public final int changedFlags;
    public final TriFunction content;

    public DialogWindowLambda(DialogProperties modifier, int changedFlags, TriFunction content) {
        super(3);
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object dismissArg, Object composerArg, Object flagsArg) {
        Function0 dismiss = (Function0) dismissArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.f(dismiss, "dismiss");
        // Bits 1-3 are 0 when the caller has not said whether dismiss changed, so the composer is
        // asked and 4 (changed) or 2 (same) is recorded.
        if ((flags & 14) == 0) {
            flags |= composer.changed(dismiss) ? 4 : 2;
        }
        // A masked value of 18 is the unchanged pattern, so while skipping is allowed the dialog
        // is not rebuilt.
        if ((flags & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeHook = ComposerKt.a_5;
            // flags & 14 passes dismiss's slot on, and 384 is 3 << 7, filling the third argument's
            // slot. changedFlags >> 3 & 112 moves bits 7-9 into bits 4-6, so 256 becomes 32. The
            // inner lambda gets the updated flags together with changedFlags.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(dismiss, modifier, ComposableLambdaUtils.create(composer, 810882511, new DialogContentLambda(content, dismiss, flags, changedFlags)), composer, flags & 14 | 384 | changedFlags >> 3 & 112, 0);
        }
        return Unit.INSTANCE;
    }
}
