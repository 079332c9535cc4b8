/*
 * Replays one ScopedInfoRow call, built from a measure scope, a title, a subtitle, a click
 * callback and a changed mask captured at construction. Each invoke passes them on with the
 * supplied Composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.Unit;
final class ScopedTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final MeasureScope $scope;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onClick;
    public final int $$changed;

    public ScopedTextLambda(final MeasureScope scope, final String title, final String subtitle, final Function0 onClick, final int changed) {
        super(2);
        this.$scope = scope;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // A null Integer would throw while being unboxed; otherwise the value is unused.
        num.intValue();
        // ScopedInfoRow takes no default mask, so only the changed mask is passed, with its lowest
        // bit set.
        GameInfoComponents.ScopedInfoRow(this.$scope, this.$title, this.$subtitle, this.$onClick, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
