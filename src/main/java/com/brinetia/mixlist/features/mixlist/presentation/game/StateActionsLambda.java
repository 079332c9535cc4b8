/*
 * Captures one SectionContent call, made of the section state, the actions and both masks. Each
 * invoke repeats that call with the Composer it is given.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.Actions;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SectionState;
import kotlin.Unit;
final class StateActionsLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final SectionState $state;
    public final Actions $actions;
    public final int $$changed;
    public final int $$default;

    public StateActionsLambda(final SectionState state, final Actions actions, final int changed, final int defaults) {
        super(2);
        this.$state = state;
        this.$actions = actions;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer is unboxed and then discarded.
        num.intValue();
        // The lowest bit of the changed mask is set before forwarding; the default mask passes
        // through as stored.
        GameSectionComponents.SectionContent(this.$state, this.$actions, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
