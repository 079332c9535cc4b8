/*
 * Singleton Function1 that returns the int value of its Number argument unchanged;
 * AnimatedTextTransition passes it to EnterExitTransitionKt.m when the first key's mapped value is
 * larger.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntIdentityMapper extends Lambda implements Function1 {
	public static final IntIdentityMapper INSTANCE;

	static {
		IntIdentityMapper intIdentityMapper = new IntIdentityMapper();
		INSTANCE = intIdentityMapper;
	}

	public IntIdentityMapper() {
		super(1);
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		return ((Number) obj).intValue();
	}
}
