/*
 * Singleton Function1 that returns the negated int value of its Number argument, so 40 gives -40;
 * AnimatedTextTransition hands it to EnterExitTransitionKt.o in its first branch.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegatedIntMapper extends Lambda implements Function1 {
	public static final NegatedIntMapper INSTANCE;

	static {
		NegatedIntMapper negatedIntMapper = new NegatedIntMapper();
		INSTANCE = negatedIntMapper;
	}

	public NegatedIntMapper() {
		super(1);
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		// Integer.MIN_VALUE overflows on negation and is returned as itself.
		return -((Number) obj).intValue();
	}
}
