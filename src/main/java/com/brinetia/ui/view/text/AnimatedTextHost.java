/*
 * Restartable composable body that fills in defaults for a counter's text arguments and passes
 * them to AnimatedCounterKt.AnimatedCounter, with a remembered FormattedText lambda as the
 * content. Each run records a change state for each argument in the flag word i and substitutes
 * defaults for the arguments marked in defaultFlags. It then registers a fresh copy of itself,
 * holding the resolved values, as the restart scope.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import java.util.Map;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.Composer;
import unnamed.ComposableLambdaUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TextStyle;
import unnamed.TimeUtils;
import kotlin.Unit;

final class AnimatedTextHost extends Lambda implements Function2 {
	public final int targetKey;
	public final Integer textArg;
	public final TweenSpec animationSpec;
	public final TextStyle textStyle;
	public final Map spanStyles;
	public final int changedFlags;
	public final int defaultFlags;

	public AnimatedTextHost(int targetKey, Integer textArg, TweenSpec animationSpec, TextStyle textStyle, Map spanStyles, int changedFlags, int defaultFlags) {
		super(2);
		this.targetKey = targetKey;
		this.textArg = textArg;
		this.animationSpec = animationSpec;
		this.textStyle = textStyle;
		this.spanStyles = spanStyles;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override // unnamed.Function2
	public final Object invoke(Object obj, Object obj2) {
		int i;
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		int i2 = this.targetKey;
		Integer num = this.textArg;
		TweenSpec animatedValue2 = this.animationSpec;
		TextStyle textStyle2 = this.textStyle;
		Map map2 = this.spanStyles;
		// OR-ing in 1 sets bit 0 on every run. Because 9362 is even, the later (i & 46811) == 9362
		// test can then never match, and the defaults step takes the reuse branch unless
		// getDefaultsInvalid() is true.
		final int changedInstance = this.changedFlags | 1;
		final int defaultFlags = this.defaultFlags;
		Composer startRestartGroup = composer.startRestartGroup(-111197562);
		// Each argument owns a 3-bit slot: bits 1–3 (mask 14) for the key, then 4–6 (112), 7–9
		// (896), 10–12 (7168) and 13–15. A defaulted argument gets slot value 3 (6, 48) without a
		// changed() call; otherwise changed() gives 4 for different or 2 for same.
		if ((defaultFlags & 1) != 0) {
			i = changedInstance | 6;
		} else {
			if ((changedInstance & 14) == 0) {
				i = changedInstance | (startRestartGroup.changed(i2) ? 4 : 2);
			} else {
				i = changedInstance;
			}
		}
		int i3 = defaultFlags & 2;
		if (i3 != 0) {
			i |= 48;
		} else if ((changedInstance & 112) == 0) {
			i |= startRestartGroup.changed(num) ? 32 : 16;
		}
		if ((changedInstance & 896) == 0) {
			// For the spec and the style, a defaulted argument always reports 128 or 1024 (same)
			// without asking changed(), since its value is chosen further down.
			i |= (defaultFlags & 4) == 0 && startRestartGroup.changed(animatedValue2) ? 256 : 128;
		}
		if ((changedInstance & 7168) == 0) {
			i |= (defaultFlags & 8) == 0 && startRestartGroup.changed(textStyle2) ? 2048 : 1024;
		}
		// The map never gets a changed() check. Only a defaulted map marks its slot, with 8192,
		// meaning same.
		int i4 = defaultFlags & 16;
		if (i4 != 0) {
			i |= 8192;
		}
		// 9362 = 2+16+128+1024+8192, which is "same" in all five slots with bit 0 clear. Skipping
		// is only considered when the map is defaulted, because a map supplied by the caller has
		// no change record.
		if (i4 != 16 || (i & 46811) != 9362 || !startRestartGroup.getSkipping()) {
			startRestartGroup.startDefaults();
			// In this reuse branch the values captured from the previous run are kept. The slots
			// of the defaulted spec, style and map are cleared: -897, -7169 and -57345 are the
			// complements of 896, 7168 and 57344.
			if ((changedInstance & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
				startRestartGroup.skipToGroupEnd();
				if ((defaultFlags & 4) != 0) {
					i &= -897;
				}
				if ((defaultFlags & 8) != 0) {
					i &= -7169;
				}
				if (i4 != 0) {
					i &= -57345;
				}
			} else {
				// Defaults on the first run are: textArg null, an animated value built from
				// TimeUtils.toMillis(2), a style read from vm.a_5, and a map from
				// kotlin.collections.MapsKt.emptyMap().
				if (i3 != 0) {
					num = null;
				}
				if ((defaultFlags & 4) != 0) {
					animatedValue2 = AnimationSpecKt.tween((int) TimeUtils.toMillis(2), 0, androidx.compose.animation.core.EasingKt.a_5);
					i &= -897;
				}
				if ((defaultFlags & 8) != 0) {
					// consume reads the LocalTextStyle value at this point in the composition, so
					// the default style follows the surrounding text style.
					textStyle2 = (TextStyle) startRestartGroup.consume(TextKt.getLocalTextStyle());
					i &= -7169;
				}
				if (i4 != 0) {
					map2 = kotlin.collections.MapsKt.emptyMap();
					i &= -57345;
				}
			}
			startRestartGroup.endDefaults();
			// i & 14 passes the key's slot unchanged, and 384 marks the remembered lambda, the
			// third argument, as static. (i >> 3) & 112 moves the spec's bits 7–9 to bits 4–6, its
			// second-argument slot; for example, 256 becomes 32.
			AnimatedCounterKt.AnimatedCounter(i2, animatedValue2, ComposableLambdaUtils.rememberComposableLambda(startRestartGroup, 981852671, new FormattedText(num, i, map2, textStyle2)), startRestartGroup, (i & 14) | 384 | (i >> 3) & 112, 0);
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// The copy carries the resolved num, spec, style and map together with the original
			// defaultFlags, so a restart runs the same flag logic on these values.
			endRestartGroup.updateScope(new AnimatedTextHost(i2, num, animatedValue2, textStyle2, map2, changedInstance, defaultFlags));
		}
		return Unit.INSTANCE;
	}
}
