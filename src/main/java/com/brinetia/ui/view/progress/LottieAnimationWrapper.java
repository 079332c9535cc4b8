/*
 * A composable content block that passes the captured $composition to
 * com.airbnb.lottie.compose.q.b with fit scaling and a modifier from SizeKt.h. When $composition
 * is null it emits nothing. LottieAnimationPreview is identical except that it uses fillBounds.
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

final class LottieAnimationWrapper extends Lambda implements Function2 {

    public final com.airbnb.lottie.c $composition;

    public LottieAnimationWrapper(com.airbnb.lottie.c composition) {
        super(2);
        this.$composition = composition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when those equal 2 and the
        // composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction compositionMarker = ComposerKt.a_5;
            // When $composition is null, q.b is not called and this block emits nothing.
            if (this.$composition != null) {
                Modifier modifierH = SizeKt.h(Modifier.Companion.INSTANCE);
                ContentScaler scales = ContentScaler.Scales.fit;
                // Only the scale argument differs from LottieAnimationPreview's call; the
                // remaining values and flag words are the same.
                com.airbnb.lottie.compose.q.b(this.$composition, modifierH, false, false, null, 0.0f, Integer.MAX_VALUE, false, false, false, null, false, null, null, scales, false, composer, 1572920, 24576, 49084);
            }
        }
        return Unit.INSTANCE;
    }
}
