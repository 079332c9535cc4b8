/*
 * Restart lambda that calls StyledText.TextWithInlineContent again with its captured text,
 * styling, line limit, overflow, inline-content map and layout callback, on the composer it
 * receives.
 */
package com.brinetia.ui.view.text;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

final class TextBlockRenderer extends Lambda implements Function2 {
	public final long background;
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final FontStyle fontStyle;
	public final int maxLines;
	public final int overflow;
	public final Map inlineContents;
	public final Function1 onTextLayout;
	public final int changedFlags;
	public final int changedFlags2;

	/**
	 * Arguments follow the order of the StyledText call, not the order of the fields: j is the
	 * color and j2 the background.
	 */
	public TextBlockRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long j, FontStyle fontStyle, long j2, int i, int i2, Map inlineContents, Function1 function1, int i3, int i4) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = j;
		this.fontStyle = fontStyle;
		this.background = j2;
		this.maxLines = i;
		this.overflow = i2;
		this.inlineContents = inlineContents;
		this.onTextLayout = function1;
		this.changedFlags = i3;
		this.changedFlags2 = i4;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// changedFlags | 1 sets bit 0 so the restarted call is forced to recompose; changedFlags2
		// is passed as captured.
		StyledText.TextWithInlineContent(this.text, this.style, this.color, this.fontStyle, this.background, this.maxLines, this.overflow, this.inlineContents, this.onTextLayout, composer, this.changedFlags | 1, this.changedFlags2);
		return Unit.INSTANCE;
	}
}
