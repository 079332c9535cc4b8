/*
 * Restart lambda that calls StyledText.TextWithBodyOverride again with the captured text, style
 * and color; the first word gets bit 0 set, and defaultFlags is the last argument.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

final class TextRowRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final int changedFlags;
	public final int defaultFlags;

	public TextRowRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long j, int i, int i2) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = j;
		this.changedFlags = i;
		this.defaultFlags = i2;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Without | 1 the restarted call could skip instead of recomposing.
		StyledText.TextWithBodyOverride(this.text, this.style, this.color, composer, this.changedFlags | 1, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
