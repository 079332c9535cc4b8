/*
 * Section header slot that wraps the card body in a Shrinker. The Shrinker gets a modifier built
 * from PaddingKt.h with 24 and clipped to the captured shape, a click action bound to the
 * callbacks and card state, and a composable lambda that draws the body through SectionBodyLambda.
 * The same card state object feeds both the click action and the body.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.foundation.layout.PaddingKt;

import unnamed.CardState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MixlistCardCallbacks;
import androidx.compose.ui.Modifier;
import unnamed.SectionHeaderScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
final class SectionHeaderContent extends Lambda<Unit> implements Function3 {
    public final Shape shape;
    public final MixlistCardCallbacks callbacks;
    public final CardState cardState;
    public final long color;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SectionHeaderScope sectionHeaderScope = (SectionHeaderScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sectionHeaderScope, "$this$SectionHeader");
        // Uses the same skip test as the body: the bits under 81 must equal 16 while the composer
        // is skipping; otherwise the Shrinker is emitted.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerTrace = androidx.compose.runtime.ComposerKt.a_5;
            CardState cardState;
            // The body lambda is keyed by the fixed 1491887076 so the composer can match it across
            // recompositions, and it receives the header's captured mask, which SectionBodyLambda
            // repacks itself.
            com.brinetia.ui.view.animated.ShrinkerKt.Shrinker(ClipKt.clip(PaddingKt.h(Modifier.Companion.INSTANCE, 24, 0.0F, 2), this.shape), 0.0F, null, null,
                    new SectionHeaderClickAction(this.callbacks, cardState = this.cardState), ComposableLambdaKt.composableLambda(composer, 1491887076, new SectionBodyLambda(cardState, this.color, this.shape, this.changed)), composer, 196608, 14);
        }
        return Unit.INSTANCE;
    }

    public SectionHeaderContent(Shape shape, MixlistCardCallbacks callbacks, CardState cardState, long j, int i) {
        super(3);
        this.shape = shape;
        this.callbacks = callbacks;
        this.cardState = cardState;
        this.color = j;
        this.changed = i;
    }
}
