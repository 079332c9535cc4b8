package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;

/**
 * Negates its argument like NegatedIntMapper, but AnimatedTextTransition uses it in the opposite
 * branch. -Integer.MIN_VALUE stays Integer.MIN_VALUE.
 */
@ComposeMarker
final class NegatedIntMapperAlt extends FunctionBase<Integer> implements Function1<Integer,Integer> {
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
