package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.animation.w2;
import androidx.compose.animation.x1;
import androidx.compose.animation.y2;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ContentTransform;

/**
 * Builds the AnimatedContent transition: a slide and fade in paired with a slide and fade out in
 * the reverse direction.
 */
final class PermissionTransitionFactory extends Lambda implements Function1 {
    public final AnimationSpec offsetSpec;
    public final AnimationSpec fadeSpec;

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((androidx.compose.animation.t) value, "$this$AnimatedContent");
        // Enter uses the identity mapper while exit uses the negating one, so old and new content
        // move the same direction.
        w2 slideIn = x1.l(offsetSpec, IntIdentityMapper.INSTANCE).b(x1.e(fadeSpec, 2));
        y2 slideOut = x1.n(offsetSpec, IntNegateMapper.INSTANCE).b(x1.f(fadeSpec, 2));
        return new ContentTransform(slideIn, slideOut);
    }

    public PermissionTransitionFactory(AnimationSpec offsetSpec, AnimationSpec fadeSpec) {
        super(1);
        this.offsetSpec = offsetSpec;
        this.fadeSpec = fadeSpec;
    }
}
