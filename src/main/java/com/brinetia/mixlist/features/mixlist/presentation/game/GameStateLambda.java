/*
 * Replays one GameStateContent call. The game state, the actions and both masks are fixed at
 * construction, and each invoke passes them on together with the Composer it receives.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.Actions;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.GameState;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class GameStateLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final GameState $state;
    public final Actions $actions;
    public final int $$changed;
    public final int $$default;

    public GameStateLambda(final GameState state, final Actions actions, final int changed, final int defaults) {
        super(2);
        this.$state = state;
        this.$actions = actions;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Only the Composer argument is used; the Integer is unboxed and discarded.
        num.intValue();
        // The lowest bit is forced on in the changed mask, and the default mask is forwarded as it
        // is.
        MixlistGameComposables.GameStateContent(this.$state, this.$actions, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
