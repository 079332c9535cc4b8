package com.brinetia.ui.view.animated;

import androidx.compose.runtime.p0;

import unnamed.AnimatedVisibilityScope;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * AnimatedVisibility content slot that drops the scope and calls a plain two-argument content
 * block.
 */
@LambdaMetadata
final class ContentInvokeLambda extends FunctionBase<Unit> implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final Function2 content;
    public final int changed;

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
        Function3 lambda = p0.a_5;
        // Shifting right by 6 and masking with 0xe moves the caller's flags for content into the
        // first parameter slot.
        content.invoke(composer, changed >> 6 & 0xe);
        return Unit.INSTANCE;
    }
}
