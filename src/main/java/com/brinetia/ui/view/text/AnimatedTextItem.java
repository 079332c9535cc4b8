/*
 * Content lambda for an AnimatedContent block: it maps the shown int through the shared
 * animationStates map, keeping the int itself when the map gives no entry, and calls the captured
 * TriFunction with the result.
 */
package com.brinetia.ui.view.text;

import java.util.Map;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TriFunction;
import kotlin.Unit;

final class AnimatedTextItem extends Lambda implements Function4 {
	public final TriFunction content;
	public final int changedFlags;
	public final State animationStates;

	public AnimatedTextItem(TriFunction content, int changedFlags, State state) {
		super(4);
		this.content = content;
		this.changedFlags = changedFlags;
		this.animationStates = state;
	}

	@Override // unnamed.Function4
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
		int intValue = ((Number) obj2).intValue();
		Composer composer = (Composer) obj3;
		((Number) obj4).intValue();
		Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedContent");
		// The int is boxed for the lookup, so it matches Integer keys. A missing key or a null
		// value leaves intValue as it was.
		Integer num = (Integer) ((Map) this.animationStates.getValue()).get(intValue);
		if (num != null) {
			intValue = num.intValue();
		}
		// (changedFlags >> 3) & 112 moves bits 7–9 of the captured word into bits 4–6 of the
		// content's flag word; for example, 256 becomes 32.
		this.content.invoke(intValue, composer, (this.changedFlags >> 3) & 112);
		return Unit.INSTANCE;
	}
}
