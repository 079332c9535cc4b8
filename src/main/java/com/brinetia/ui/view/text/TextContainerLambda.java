/*
 * Given a string, composes an AnimatedCounter starting at 0 whose content is a remembered
 * composable lambda around a new LabelColorLambda. The string itself is only null-checked and is
 * not passed on.
 */
package com.brinetia.ui.view.text;

import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TriFunction;
import kotlin.Unit;

final class TextContainerLambda extends Lambda<Unit> implements TriFunction<String, Composer, Integer, Unit> {
    protected TextContainerLambda() {
        super(0);
    }

    @Override
    public final Unit apply(String text, Composer composerArg, Integer changedArg) {
        String it = (String) text;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, changed 16 gives 16 & 0x51 = 16, so the call is skipped if the composer
        // allows it, while any changed with bit 0 set is never skipped.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnimatedCounterKt.AnimatedCounter(0, null, ComposableLambdaUtils.rememberComposableLambda(composer, -2038742953, new LabelColorLambda()), composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
