/*
 * Restart lambda that calls StyledText.TextWithSoftWrap again with the captured text, style,
 * color, line limit and wrap flag, on the composer it is given.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

final class SoftWrapTextRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final int maxLines;
	public final boolean softWrap;
	public final int changedFlags;
	public final int changedFlags2;

	public SoftWrapTextRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long j, int i, boolean z, int i2, int i3) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = j;
		this.maxLines = i;
		this.softWrap = z;
		this.changedFlags = i2;
		this.changedFlags2 = i3;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Setting bit 0 of the first flag word makes the restarted call recompose instead of
		// skipping; the second word is passed on unchanged.
		StyledText.TextWithSoftWrap(this.text, this.style, this.color, this.maxLines, this.softWrap, composer, this.changedFlags | 1, this.changedFlags2);
		return Unit.INSTANCE;
	}
}
