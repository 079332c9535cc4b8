/*
 * Captures the arguments of one ExpirableTimer call: the measure scope, the MixlistViewModel, a
 * three-argument content function, and the changed and default masks. Each time it is invoked with
 * a Composer, it repeats that call with them.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.Unit;
final class GameSectionLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final MeasureScope $scope;
    public final MixlistViewModel $presenter;
    public final Function3 $content;
    public final int $$changed;
    public final int $$default;

    public GameSectionLambda(final MeasureScope scope, final MixlistViewModel presenter, final Function3 content, final int changed, final int defaults) {
        super(2);
        this.$scope = scope;
        this.$presenter = presenter;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Unboxing throws if the Integer is null; otherwise its value is not used.
        num.intValue();
        // The stored changed mask has its lowest bit set; the default mask and the other captured
        // arguments are passed as they were stored.
        ExpirableBoostComposables.ExpirableTimer(this.$scope, this.$presenter, this.$content, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
