/*
 * Singleton Function1 with the same identity behaviour as IntIdentityMapper;
 * AnimatedTextTransition passes it to EnterExitTransitionKt.o in the branch taken when values tie
 * or the second is larger.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntIdentityMapperAlt extends Lambda implements Function1 {
	public static final IntIdentityMapperAlt INSTANCE;

	static {
		IntIdentityMapperAlt intIdentityMapperAlt = new IntIdentityMapperAlt();
		INSTANCE = intIdentityMapperAlt;
	}

	public IntIdentityMapperAlt() {
		super(1);
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		return ((Number) obj).intValue();
	}
}
