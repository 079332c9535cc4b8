/*
 * Replays one InfoRow call with a captured title and subtitle. Each invoke passes them on with the
 * received Composer and the stored changed mask.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class TextPairLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String $title;
    public final String $subtitle;
    public final int $$changed;

    public TextPairLambda(final String title, final String subtitle, final int changed) {
        super(2);
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer is unboxed and not otherwise used.
        num.intValue();
        // InfoRow has no default mask here, so only the changed mask is forwarded, with its lowest
        // bit set.
        GameInfoComponents.InfoRow(this.$title, this.$subtitle, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
