package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;

/**
 * Returns its argument unchanged. AnimatedTextTransition pairs it with the negating mappers.
 */
@ComposeMarker
final class IntIdentityMapper extends FunctionBase<Integer> implements Function1<Integer,Integer> {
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
