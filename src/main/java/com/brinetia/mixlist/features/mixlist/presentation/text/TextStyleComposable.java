package com.brinetia.mixlist.features.mixlist.presentation.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.LabelState;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
/**
 * Holds a LabelState, a three-argument content lambda and a flag word, and calls
 * MixlistTextKt.UnitInfo with them each time it is invoked with a Composer.
 */
final class TextStyleComposable extends Lambda<Unit> implements Function2 {
    public final LabelState state;
    public final Function3 content;
    public final int changedFlags;

    public TextStyleComposable(LabelState labelState, Function3 composableLambda, int changedFlags) {
        super(2);
        this.state = labelState;
        this.content = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the flag word changes: its lowest bit is set, so 2 is passed as 3.
        MixlistTextKt.UnitInfo(state, content, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
