package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;

@ComposeMarker
final class IntIdentityMapperAlt extends FunctionBase<Integer> implements Function1<Integer,Integer> {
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
