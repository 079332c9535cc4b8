/*
 * Content block for an AnimatedVisibility call. It checks that the scope receiver is non-null and
 * forwards the scope and composer to the wrapped content lambda, with flags derived from the
 * captured changed value.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class AnimatedVisibilityContentLambda extends Lambda implements Function3 {
    public final Function3 content;
    public final int changed;

    public AnimatedVisibilityContentLambda(Function3 content, int i) {
        super(3);
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Function3 lambda = ComposerKt.a_5;
        // Bits 10-12 of changed move down to bits 4-6, and 8 is added. For example, changed 1024
        // gives 16 | 8 = 24.
        content.invoke(scope, composer, changed >> 6 & 0x70 | 8);
        return Unit.INSTANCE;
    }
}
