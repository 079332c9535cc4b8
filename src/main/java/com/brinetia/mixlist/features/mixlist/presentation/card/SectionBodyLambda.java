/*
 * Content block that SectionHeaderContent passes into Shrinker. It draws
 * MixlistCardKt.MixlistCardBody for the captured card state, color and shape, after the incoming
 * mask decides whether the composer may skip the body.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Shape;
import unnamed.Transformer;
import kotlin.Unit;
final class SectionBodyLambda extends Lambda<Unit> implements Function3 {
    public final CardState cardState;
    public final long color;
    public final Shape shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transformer scope = (Transformer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Shrinker");
        // Skips when the bits under 81 (1, 16 and 64) read exactly 16 and the composer is
        // skipping; an incoming 17 reads 17, so the body is drawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerTrace = androidx.compose.runtime.ComposerKt.a_5;
            CardState cardState = this.cardState;
            long color = this.color;
            Shape shape = this.shape;
            int changed = this.changed;
            // The captured header mask is shifted down 3 places, so changed 1024 gives 128 in the
            // 896 slot, while bits under 14 are kept unshifted.
            int i = changed >> 3;
            MixlistCardKt.MixlistCardBody(cardState, color, shape, composer, changed & 14 | i & 112 | i & 896);
        }
        return Unit.INSTANCE;
    }

    public SectionBodyLambda(CardState cardState, long color, Shape shape, int changed) {
        super(3);
        this.cardState = cardState;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
    }
}
