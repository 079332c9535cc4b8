/*
 * Content lambda that turns an int into text. The number is formatted by NumberFormatter and
 * either inserted as the one format argument of the string resource textResId or, when textResId
 * is null, used on its own. The result is rendered through TextKt.b with the captured span map and
 * style.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import com.brinetia.ui.text.StringResolver;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.NumberFormatter;
import unnamed.TextStyle;
import unnamed.TriFunction;
import kotlin.Unit;

final class FormattedText extends Lambda<Unit> implements TriFunction<Integer,Composer,Integer,Unit> {
	public final Integer textResId;
	public final int changedFlags;
	public final Map spanStyles;
	public final TextStyle textStyle;

	public FormattedText(Integer textResId, int changedFlags, Map spanStyles, TextStyle textStyle) {
		super(3);
		this.textResId = textResId;
		this.changedFlags = changedFlags;
		this.spanStyles = spanStyles;
		this.textStyle = textStyle;
	}

	@Override // unnamed.TriFunction
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int i = ((Number) obj).intValue();
		Composer composer = (Composer) obj2;
		int i2 = ((Number) obj3).intValue();
		androidx.compose.ui.text.AnnotatedString formattedText;
		// Only when the caller left slot 0 (mask 14) empty does changed(i) fill it, with 4 for
		// different or 2 for same.
		if ((i2 & 14) == 0) {
			Composer composer2 = composer;
			if (composer2.changed(i)) {
				i2 |= 4;
			} else {
				i2 |= 2;
			}
		}
		// 91 keeps bit 0 and the low two bits of slots 0 and 1, and 18 means both slots say same
		// with bit 0 clear. Only then is the previous output reused.
		if ((i2 & 91) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return Unit.INSTANCE;
		}
		composer.startReplaceableGroup(866636502);
		Integer num = this.textResId;
		if (num != null) {
			int intValue = num.intValue();
			formattedText = StringResolver.stringResource(intValue, new Object[]{NumberFormatter.formatNumber(Integer.valueOf(i))}, composer);
		} else {
			formattedText = new androidx.compose.ui.text.AnnotatedString(NumberFormatter.formatNumber(Integer.valueOf(i)), null, 6);
		}
		composer.endReplaceableGroup();
		// (changedFlags << 9) & 3670016 moves bits 10–12 of the host's word, the style slot, to
		// bits 19–21. 32768 puts value 4 into bits 13–15, so that argument always reports changed.
		TextKt.b(formattedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, this.spanStyles, null, this.textStyle, composer, 0, ((this.changedFlags << 9) & 3670016) | 32768, 49150);
		return Unit.INSTANCE;
	}
}
