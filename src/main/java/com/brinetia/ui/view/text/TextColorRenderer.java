/*
 * Restartable body for caption text: it records a change state for text, style and color, replaces
 * defaulted ones, and renders through TextKt.b with the caption entry of Theme.getTypography. It
 * then registers a copy of itself with the resolved values as the restart scope.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import unnamed.Theme;
import kotlin.Unit;

/**
 * Caption-style text in which only text is required. A defaulted style becomes
 * TextStyleConfig.Companion.Default, and a defaulted j becomes Color.Unspecified.
 */
final class TextColorRenderer extends Lambda implements Function2 {
	public final androidx.compose.ui.text.AnnotatedString text;
	public final TextStyle style;
	public final long color;
	public final int changedFlags;
	public final int defaultFlags;

	public TextColorRenderer(androidx.compose.ui.text.AnnotatedString text, TextStyle style, long color, int changedFlags, int defaultFlags) {
		super(2);
		this.text = text;
		this.style = style;
		this.color = color;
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
		final int updateChangedFlags = this.changedFlags | 1;
		final int defaultFlags = this.defaultFlags;
		// A null text throws before any restart group is started.
		Intrinsics.checkNotNullParameter(text2, "text");
		Composer startRestartGroup = composer.startRestartGroup(544795315);
		int i2;
		// Slots: text uses bits 1–3 (14), style 4–6 (112) and color 7–9 (896). A defaulted
		// argument gets value 3 (6, 48, 384) with no changed() call.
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
		// 731 is bit 0 plus the low two bits of the three slots, and 146 means same in all three.
		// Since updateChangedFlags always has bit 0 set, the test never matches inside this lambda
		// and the body always runs.
		if ((i2 & 731) != 146 || !startRestartGroup.getSkipping()) {
			if ((defaultFlags & 2) != 0) {
				textStyleConfig = TextStyle.Companion.getDefault();
			}
			if ((defaultFlags & 4) != 0) {
				// Color.Unspecified (packed as 16), so the typography's own color is used
				j = 16L;
			}
			// The flag word keeps just the three slots, because text, style and j are the call's
			// first three arguments.
			TextKt.b(text2, textStyleConfig, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, Theme.getTypography(startRestartGroup).caption, startRestartGroup, (i2 & 14) | (i2 & 112) | (i2 & 896), 0, 65528);
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// The copy stores the resolved style and color but keeps defaultFlags, so each restart
			// substitutes the defaults again.
			endRestartGroup.updateScope(new TextColorRenderer(text2, textStyleConfig, j, updateChangedFlags, defaultFlags));
		}
		return Unit.INSTANCE;
	}
}
