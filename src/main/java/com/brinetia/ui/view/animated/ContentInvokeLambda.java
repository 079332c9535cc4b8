/*
 * AnimatedVisibility content block for a lambda that takes only a composer and flags. After a
 * non-null check on the scope, it calls the wrapped lambda without passing the scope.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ContentInvokeLambda extends Lambda implements Function3 {
    public final Function2 content;
    public final int changed;

    /**
     * Takes the flags before the lambda, the reverse of the field order.
     */
    public ContentInvokeLambda(int i, Function2 function2) {
        super(3);
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Function3 lambda = ComposerKt.a_5;
        // Bits 7-9 of changed move down to bits 1-3, the lambda's first slot. For example, changed
        // 128 gives 2.
        content.invoke(composer, changed >> 6 & 0xe);
        return Unit.INSTANCE;
    }
}
