package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;

/**
 * Returns the negated argument. Integer.MIN_VALUE overflows and stays Integer.MIN_VALUE.
 */
@ComposeMarker
final class NegatedIntMapper extends FunctionBase<Integer> implements Function1<Integer,Integer> {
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
		return -((Number) obj).intValue();
	}
}
