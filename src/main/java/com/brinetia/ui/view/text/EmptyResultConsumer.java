/*
 * A stateless Function1 that takes a TextLayoutResult, rejects null through Intrinsics and does
 * nothing else. The shared INSTANCE gives callers one reusable no-op layout callback.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;

final class EmptyResultConsumer extends Lambda implements Function1 {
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
		TextLayoutResult layoutResult = (TextLayoutResult) obj;
		// A null argument throws here instead of being ignored.
		Intrinsics.checkNotNullParameter(layoutResult, "it");
		return Unit.INSTANCE;
	}
}
