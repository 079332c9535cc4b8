/*
 * Restart lambda that calls StyledText.TextWithOverflow again with the captured text, style,
 * color, alignment, font style, decoration, line limit, overflow mode and layout callback, on the
 * composer it is given.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

final class TextLayoutRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final TextAlign textAlign;
	public final FontStyle fontStyle;
	public final TextDecoration textDecoration;
	public final int maxLines;
	public final int overflow;
	public final Function1 onTextLayout;
	public final int changedFlags;
	public final int changedFlags2;

	/**
	 * Argument order matches the StyledText call: j is the color, i is maxLines, i2 is overflow,
	 * and i3 and i4 are the two flag words.
	 */
	public TextLayoutRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long j, TextAlign textAlign, FontStyle fontStyle, TextDecoration textDecoration, int i, int i2, Function1 function1, int i3, int i4) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = j;
		this.textAlign = textAlign;
		this.fontStyle = fontStyle;
		this.textDecoration = textDecoration;
		this.maxLines = i;
		this.overflow = i2;
		this.onTextLayout = function1;
		this.changedFlags = i3;
		this.changedFlags2 = i4;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// changedFlags | 1 sets bit 0 so the restart recomposes rather than skips; changedFlags2
		// passes through as captured.
		StyledText.TextWithOverflow(this.text, this.style, this.color, this.textAlign, this.fontStyle, this.textDecoration, this.maxLines, this.overflow, this.onTextLayout, composer, this.changedFlags | 1, this.changedFlags2);
		return Unit.INSTANCE;
	}
}
