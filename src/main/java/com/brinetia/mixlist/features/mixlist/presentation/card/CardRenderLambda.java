/*
 * Restart block that calls GameCardKt.GameCardContent with the captured game and the captured
 * changed mask with bit 0 set. It ignores the int supplied by the composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class CardRenderLambda extends Lambda<Unit> implements Function2 {
    public final Game config;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // A stored mask of 8 reaches GameCardContent as 9, and a mask of 9 stays 9.
        GameCardKt.GameCardContent(config, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public CardRenderLambda(Game game, int changedFlags) {
        super(2);
        config = game;
        changed = changedFlags;
    }
}
