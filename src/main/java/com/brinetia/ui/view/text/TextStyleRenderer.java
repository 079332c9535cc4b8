/*
 * Restartable body for heading text: it records a change state for text, style, color and font
 * style, replaces defaulted ones, and renders through TextKt.b with the heading entry of
 * Theme.getTypography. It then registers a copy of itself with the resolved values as the restart
 * scope.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.font.FontStyle;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import unnamed.Theme;
import kotlin.Unit;

final class TextStyleRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final FontStyle fontStyle;
	public final int changedFlags;
	public final int defaultFlags;

	public TextStyleRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long color, FontStyle fontStyle, int changedFlags, int defaultFlags) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = color;
		this.fontStyle = fontStyle;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		androidx.compose.ui.text.AnnotatedString text2 = this.text;
		TextStyle textStyleConfig = this.style;
		long j = this.color;
		FontStyle fontStyle = this.fontStyle;
		final int updateChangedFlags = this.changedFlags | 1;
		final int defaultFlags = this.defaultFlags;
		// A null text throws before the restart group opens.
		Intrinsics.checkNotNullParameter(text2, "text");
		Composer startRestartGroup = composer.startRestartGroup(-1217210208);
		int i2;
		if ((defaultFlags & 1) != 0) {
			i2 = updateChangedFlags | 6;
		} else if ((updateChangedFlags & 14) == 0) {
			i2 = (startRestartGroup.changed(text2) ? 4 : 2) | updateChangedFlags;
		} else {
			i2 = updateChangedFlags;
		}
		if ((defaultFlags & 2) != 0) {
			i2 |= 48;
		} else if ((updateChangedFlags & 112) == 0) {
			i2 |= startRestartGroup.changed(textStyleConfig) ? 32 : 16;
		}
		if ((defaultFlags & 4) != 0) {
			i2 |= 384;
		} else if ((updateChangedFlags & 896) == 0) {
			i2 |= startRestartGroup.changed(j) ? 256 : 128;
		}
		// The font style uses slot bits 10–12 (7168); defaulting it sets value 3 (3072) without a
		// changed() call.
		if ((defaultFlags & 8) != 0) {
			i2 |= 3072;
		} else if ((updateChangedFlags & 7168) == 0) {
			i2 |= startRestartGroup.changed(fontStyle) ? 2048 : 1024;
		}
		// 5851 is bit 0 plus the low two bits of the four slots, and 1170 = 2+16+128+1024 means
		// same in all four. Bit 0 is always set here, so the body always runs.
		if ((i2 & 5851) != 1170 || !startRestartGroup.getSkipping()) {
			if ((defaultFlags & 2) != 0) {
				textStyleConfig = TextStyle.Companion.getDefault();
			}
			if ((defaultFlags & 4) != 0) {
				// Color.Unspecified (packed as 16), so the typography's own color is used
				j = 16L;
			}
			// A defaulted font style is null, so no font style is passed on.
			if ((defaultFlags & 8) != 0) {
				fontStyle = null;
			}
			// (i2 << 18) & 1879048192 moves the font style's bits 10–12 to bits 28–30, slot 9,
			// matching its tenth place in the argument list. The first three slots pass through
			// unchanged.
			TextKt.b(text2, textStyleConfig, j, 0L, null, null, null, 0L, null, fontStyle, 0L, 0, false, 0, null, null, Theme.getTypography(startRestartGroup).heading, startRestartGroup, (i2 & 14) | (i2 & 112) | (i2 & 896) | ((i2 << 18) & 1879048192), 0, 65016);
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// The copy keeps defaultFlags, so on a restart the defaulted style, color and font
			// style are substituted again.
			endRestartGroup.updateScope(new TextStyleRenderer(text2, textStyleConfig, j, fontStyle, updateChangedFlags, defaultFlags));
		}
		return Unit.INSTANCE;
	}
}
