/*
 * Repeats one SectionCard call for a given section state and KeepPlayingViewModel item. Each time
 * it is invoked with a Composer, it passes the captured changed mask along.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import com.brinetia.mixlist.features.mixlist.presentation.card.KeepPlayingViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SectionState;
import kotlin.Unit;
final class StateItemLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final SectionState $state;
    public final KeepPlayingViewModel $item;
    public final int $$changed;

    public StateItemLambda(final SectionState state, final KeepPlayingViewModel item, final int changed) {
        super(2);
        this.$state = state;
        this.$item = item;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Unboxing the Integer throws on null; its value plays no further part.
        num.intValue();
        // SectionCard receives no default mask, only the changed mask with its lowest bit set.
        GameSectionComponents.SectionCard(this.$state, this.$item, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
