/*
 * Restart lambda that calls StyledText.TextWithBodyStyle again with the captured text, style,
 * color and font style. The value stored as changedFlags goes just before the composer, and
 * defaultFlags with bit 0 set goes just after it.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

final class TextSizeRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final FontStyle fontStyle;
	public final int changedFlags;
	public final int defaultFlags;
	public final int changedFlags2;

	public TextSizeRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long j, FontStyle fontStyle, int i, int i2, int i3) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = j;
		this.fontStyle = fontStyle;
		this.changedFlags = i;
		this.defaultFlags = i2;
		this.changedFlags2 = i3;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// The | 1 forces recomposition of the restarted call; changedFlags2 travels as the last
		// argument.
		StyledText.TextWithBodyStyle(this.text, this.style, this.color, this.fontStyle, this.changedFlags, composer, this.defaultFlags | 1, this.changedFlags2);
		return Unit.INSTANCE;
	}
}
