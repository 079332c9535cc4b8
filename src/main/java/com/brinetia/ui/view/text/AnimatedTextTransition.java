/*
 * Builds the ContentTransform for an AnimatedContent over Integer states by comparing the values
 * that the shared animationStates map gives for tVar.a() and tVar.c(), with a missing entry
 * counting as 0. The branch taken decides which mapper singletons go to EnterExitTransitionKt.m
 * and .o. The second branch mirrors the first: identity and negation swap places.
 */
package com.brinetia.ui.view.text;

import androidx.compose.animation.EnterExitTransitionKt;

import java.util.Map;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
final class AnimatedTextTransition extends Lambda implements Function1 {
	public final State animationStates;

	public AnimatedTextTransition(State state) {
		super(1);
		this.animationStates = state;
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		ContentTransform transform;
		androidx.compose.animation.AnimatedContentTransitionScope<Integer> tVar = (androidx.compose.animation.AnimatedContentTransitionScope) obj;
		Intrinsics.checkNotNullParameter(tVar, "$this$AnimatedContent");
		Map map = (Map) this.animationStates.getValue();
		Integer num3 = (Integer) map.get(tVar.a());
		int i = 0;
		if (num3 != null) {
			i = num3.intValue();
		}
		Map map2 = (Map) this.animationStates.getValue();
		Integer num4 = (Integer) map2.get(tVar.c());
		int i2 = 0;
		if (num4 != null) {
			i2 = num4.intValue();
		}
		// Ties go to the second branch; for example, two unmapped keys give 0 > 0, which is false.
		if (i > i2) {
			// Every spring here has damping ratio 1 and stiffness 200. togetherWith joins the two
			// halves into one ContentTransform, and in this branch IntIdentityMapper goes to m and
			// NegatedIntMapper to o.
			ContentTransform contentTransform = AnimatedContentKt.togetherWith(EnterExitTransitionKt.m(IntIdentityMapper.INSTANCE).b(EnterExitTransitionKt.e(AnimationSpecKt.spring(1.0f, 200.0f, null), 2)), EnterExitTransitionKt.o(NegatedIntMapper.INSTANCE).b(EnterExitTransitionKt.f(AnimationSpecKt.spring(1.0f, 200.0f, null), 2)));
			// The sizeTransform is replaced after togetherWith, with the same
			// AnimatedContentKt.c(2) value in both branches.
			contentTransform.sizeTransform = androidx.compose.animation.AnimatedContentKt.c(2);
			transform = contentTransform;
		} else {
			// Mirror of the other branch: NegatedIntMapperAlt goes to m and IntIdentityMapperAlt
			// to o.
			ContentTransform contentTransform2 = AnimatedContentKt.togetherWith(EnterExitTransitionKt.m(NegatedIntMapperAlt.INSTANCE).b(EnterExitTransitionKt.e(AnimationSpecKt.spring(1.0f, 200.0f, null), 2)), EnterExitTransitionKt.o(IntIdentityMapperAlt.INSTANCE).b(EnterExitTransitionKt.f(AnimationSpecKt.spring(1.0f, 200.0f, null), 2)));
			contentTransform2.sizeTransform = androidx.compose.animation.AnimatedContentKt.c(2);
			transform = contentTransform2;
		}
		return transform;
	}
}
