/*
 * Holds the full argument set of GameKt-style GameCardKt.GameCard: game, card callbacks, color,
 * shape, selected and enabled flags, card style, view model, trailing content lambda and both
 * Compose masks. It replays that call with whatever composer it receives. All fields are final, so
 * each replay uses the values captured at construction.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import unnamed.Game;
import unnamed.GameCardCallbacks;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
final class GameCardContent2 extends Lambda<Unit> implements Function2 {
    public final Game game;
    public final GameCardCallbacks gameCardCallbacks;
    public final long color;
    public final Shape shape;
    public final boolean selected;
    public final boolean enabled;
    public final CardStyle cardStyle;
    public final MixlistCardViewModel mixlistCardViewModel;
    /**
     * A four-argument composable content slot forwarded to GameCard unchanged; GameCardOverlay in
     * this package has this same receiver, boolean, composer and int shape.
     */
    public final Function4 content;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed is ORed with 1; defaults passes through untouched, so a changed of 8
        // reaches GameCard as 9.
        GameCardKt.GameCard(this.game, this.gameCardCallbacks, this.color, this.shape, this.selected, this.enabled, this.cardStyle, this.mixlistCardViewModel, this.content, composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }

    public GameCardContent2(Game game, GameCardCallbacks gameCardCallbacks, long j, Shape shape, boolean z, boolean z2, CardStyle cardStyle, MixlistCardViewModel mixlistCardViewModel, Function4 function4, int i, int i2) {
        super(2);
        this.game = game;
        this.gameCardCallbacks = gameCardCallbacks;
        this.color = j;
        this.shape = shape;
        this.selected = z;
        this.enabled = z2;
        this.cardStyle = cardStyle;
        this.mixlistCardViewModel = mixlistCardViewModel;
        this.content = function4;
        this.changed = i;
        this.defaults = i2;
    }
}
