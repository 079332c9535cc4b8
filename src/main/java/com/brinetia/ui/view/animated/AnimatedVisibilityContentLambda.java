package com.brinetia.ui.view.animated;

import androidx.compose.runtime.p0;

import unnamed.AnimatedVisibilityScope;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * Content slot passed to AnimatedVisibility; forwards the visibility scope and composer to the
 * wrapped content.
 */
@LambdaMetadata
final class AnimatedVisibilityContentLambda extends FunctionBase<Unit> implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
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
        // The scope is the receiver of the AnimatedVisibility content block and must not be null.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Function3 lambda = p0.a_5;
        // Shifts the caller's content flag bits down by 6 and keeps mask 0x70, then ORs 8 into the
        // result.
        content.invoke(scope, composer, changed >> 6 & 0x70 | 8);
        return Unit.INSTANCE;
    }
}
