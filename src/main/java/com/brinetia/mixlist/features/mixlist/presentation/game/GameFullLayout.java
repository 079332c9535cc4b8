/*
 * Restart lambda for MixlistGameComposables.UnitIcons. It holds the sparkle config, progress,
 * modifier, a content composable, three int values and two flag words. invoke makes the UnitIcons
 * call again with all of them and the supplied Composer, with bit 0 of the dirty flags set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.clg;
import androidx.compose.ui.Modifier;
import unnamed.scf;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class GameFullLayout extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function2 $content;
    public final scf $sparkleConfig;
    public final clg $progress;
    public final Modifier $modifier;
    /**
     * spacing, iconSize and unitIconSize are passed by position as UnitIcons' fifth, sixth and
     * seventh arguments, so they must not be reordered.
     */
    public final int $spacing;
    public final int $iconSize;
    public final int $unitIconSize;
    public final int $$dirty;
    public final int $$default;

    public GameFullLayout(scf sparkleConfig, clg progress, Modifier modifier, Function2 content, int spacing, int iconSize, int unitIconSize, int dirty, int defaultFlags) {
        super(2);
        this.$sparkleConfig = sparkleConfig;
        this.$progress = progress;
        this.$modifier = modifier;
        this.$content = content;
        this.$spacing = spacing;
        this.$iconSize = iconSize;
        this.$unitIconSize = unitIconSize;
        this.$$dirty = dirty;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The content function is passed on as it is and is not called here. UnitIcons decides
        // when it runs.
        MixlistGameComposables.UnitIcons(this.$sparkleConfig, this.$progress, this.$modifier, this.$content, this.$spacing, this.$iconSize, this.$unitIconSize, composer, this.$$dirty | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
