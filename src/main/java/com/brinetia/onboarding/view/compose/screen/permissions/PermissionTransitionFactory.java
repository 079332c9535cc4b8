/*
 * Builds the AnimatedContent transition for the permission content. Incoming content slides in
 * horizontally from a positive full-width offset, and outgoing content slides out to the negative
 * full width, both timed by offsetSpec.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.ExitTransition;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;

final class PermissionTransitionFactory extends Lambda implements Function1 {
    public final AnimationSpec offsetSpec;
    public final AnimationSpec fadeSpec;

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((androidx.compose.animation.AnimatedContentTransitionScope) value, "$this$AnimatedContent");
        // For a width of 1080, the new content starts at x = 1080 and moves to 0. Each side is
        // also merged with a second transition built from fadeSpec.
        EnterTransition slideIn = EnterExitTransitionKt.slideInHorizontally(offsetSpec, IntIdentityMapper.INSTANCE).b(EnterExitTransitionKt.e(fadeSpec, 2));
        // The old content moves from 0 to -1080, the same direction as the new content.
        // togetherWith pairs both into one ContentTransform.
        ExitTransition slideOut = EnterExitTransitionKt.slideOutHorizontally(offsetSpec, IntNegateMapper.INSTANCE).b(EnterExitTransitionKt.f(fadeSpec, 2));
        return AnimatedContentKt.togetherWith(slideIn, slideOut);
    }

    public PermissionTransitionFactory(AnimationSpec offsetSpec, AnimationSpec fadeSpec) {
        super(1);
        this.offsetSpec = offsetSpec;
        this.fadeSpec = fadeSpec;
    }
}
