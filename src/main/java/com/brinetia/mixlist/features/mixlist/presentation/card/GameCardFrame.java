/*
 * Re-runnable wrapper that calls GameDetailsRow.PreviewImage for a captured game and enabled flag,
 * using the composer supplied on each call.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class GameCardFrame extends Lambda<Unit> implements Function2 {
    public final Game game;
    public final boolean enabled;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured mask gains bit 1, so a mask of 2 reaches PreviewImage as 3.
        GameDetailsRow.PreviewImage(this.game, this.enabled, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

    public GameCardFrame(Game game, boolean z, int i) {
        super(2);
        this.game = game;
        this.enabled = z;
        this.changed = i;
    }
}
