package com.brinetia.mixlist.features.mixlist.presentation.game;

import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.LayoutScope;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Restart lambda that re-invokes ExpirableTimer with the captured scope, presenter, content and
 * flags when its group recomposes.
 */
@Metadata
final class GameSectionLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final LayoutScope $scope;
    public final MixlistViewModel $presenter;
    public final Function3 $content;
    public final int $$changed;
    public final int $$default;

    public GameSectionLambda(final LayoutScope scope, final MixlistViewModel presenter, final Function3 content, final int changed, final int defaults) {
        super(2);
        this.$scope = scope;
        this.$presenter = presenter;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Setting bit 0 of the changed mask forces the callee to re-read its arguments, since
        // stored values may be stale on restart.
        ExpirableBoostComposables.ExpirableTimer(this.$scope, this.$presenter, this.$content, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
