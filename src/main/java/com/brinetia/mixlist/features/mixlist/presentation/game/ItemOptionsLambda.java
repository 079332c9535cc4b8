/*
 * Stores one SectionItem call and runs it again whenever the function is invoked with a Composer.
 * The call is made of the section state, a boolean, the KeepPlayingViewModel item, its ItemOptions
 * and the two masks.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import com.brinetia.mixlist.features.mixlist.presentation.card.KeepPlayingViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.ItemOptions;
import kotlin.jvm.internal.Lambda;
import unnamed.SectionState;
import kotlin.Unit;
final class ItemOptionsLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final SectionState $state;
    /**
     * Despite its name, this field is a boolean; it is passed as the second SectionItem argument.
     */
    public final boolean $actions;
    public final KeepPlayingViewModel $item;
    public final ItemOptions $options;
    public final int $$changed;
    public final int $$default;

    public ItemOptionsLambda(final SectionState state, final boolean actions, final KeepPlayingViewModel item, final ItemOptions options, final int changed, final int defaults) {
        super(2);
        this.$state = state;
        this.$actions = actions;
        this.$item = item;
        this.$options = options;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer parameter is unboxed but not used further.
        num.intValue();
        // The changed mask is passed on with its lowest bit set; everything else goes through
        // exactly as captured.
        GameSectionComponents.SectionItem(this.$state, this.$actions, this.$item, this.$options, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
