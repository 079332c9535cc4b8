/*
 * Singleton Function1 that negates the int value of its Number argument, so 40 gives -40;
 * AnimatedTextTransition hands it to EnterExitTransitionKt.m when values tie or the second is
 * larger.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegatedIntMapperAlt extends Lambda implements Function1 {
	public static final NegatedIntMapperAlt INSTANCE;

	static {
		NegatedIntMapperAlt negatedIntMapperAlt = new NegatedIntMapperAlt();
		INSTANCE = negatedIntMapperAlt;
	}

	public NegatedIntMapperAlt() {
		super(1);
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		return -((Number) obj).intValue();
	}
}
