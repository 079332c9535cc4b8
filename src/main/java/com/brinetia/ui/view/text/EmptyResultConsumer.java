package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.LayoutResult;
import unnamed.Unit;

/**
 * A shared stateless layout callback. Apart from rejecting a null argument, it does nothing.
 */
@ComposeMarker
final class EmptyResultConsumer extends FunctionBase<Unit> implements Function1<LayoutResult,Unit> {
	public static final EmptyResultConsumer INSTANCE;

	static {
		EmptyResultConsumer emptyResultConsumer = new EmptyResultConsumer();
		INSTANCE = emptyResultConsumer;
	}

	public EmptyResultConsumer() {
		super(1);
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		LayoutResult layoutResult = (LayoutResult) obj;
		// A null argument throws here, before anything else happens.
		Intrinsics.checkNotNullParameter(layoutResult, "it");
		return Unit.INSTANCE;
	}
}
