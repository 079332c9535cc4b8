/*
 * A composable content block that passes the captured $composition to
 * com.airbnb.lottie.compose.q.b with fillBounds scaling and a modifier from SizeKt.h. When
 * $composition is null it emits nothing, so the block is safe to hand over before a value is
 * available. LottieAnimationWrapper does the same but scales with fit.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import unnamed.ContentScaler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.TriFunction;
import kotlin.Unit;

final class LottieAnimationPreview extends Lambda implements Function2 {

    public final com.airbnb.lottie.c $composition;

    public LottieAnimationPreview(com.airbnb.lottie.c composition) {
        super(2);
        this.$composition = composition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 11 keeps bits 0, 1 and 3 of the caller's flags. The body is skipped only when that
        // equals 2 and the composer reports it may skip.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction compositionMarker = ComposerKt.a_5;
            // A null $composition leaves this block empty rather than calling q.b.
            if (this.$composition != null) {
                Modifier modifierH = SizeKt.h(Modifier.Companion.INSTANCE);
                ContentScaler scales = ContentScaler.Scales.fillBounds;
                // Apart from the scale, every argument matches LottieAnimationWrapper's call.
                com.airbnb.lottie.compose.q.b(this.$composition, modifierH, false, false, null, 0.0f, Integer.MAX_VALUE, false, false, false, null, false, null, null, scales, false, composer, 1572920, 24576, 49084);
            }
        }
        return Unit.INSTANCE;
    }
}
