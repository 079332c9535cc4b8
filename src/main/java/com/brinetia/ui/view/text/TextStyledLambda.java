/*
 * Replays one call to DividedText.TextWithDividers with the text, modifier, two colors and masks
 * captured when the block was built. Compose can then recompose that call with a new composer
 * without rebuilding the arguments.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextStyledLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * The colors are kept as long values, matching the long parameters that TextWithDividers
     * receives.
     */
    public final long $backgroundColor;
    public final int $changed;
    public final long $color;
    public final int $defaultsFlags;
    public final Modifier $modifier;
    public final String $text;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int changed) {
        // The composer's changed value is dropped; the captured mask with bit 0 set is passed, and
        // the defaults mask goes through unchanged.
        DividedText.TextWithDividers(this.$text, this.$modifier, this.$color, this.$backgroundColor, $composer, this.$changed | 1, this.$defaultsFlags);
    }

    public TextStyledLambda(String $text, Modifier $modifier, long $color, long $backgroundColor, int $changed, int $defaultsFlags) {
        super(2);
        this.$text = $text;
        this.$modifier = $modifier;
        this.$color = $color;
        this.$backgroundColor = $backgroundColor;
        this.$changed = $changed;
        this.$defaultsFlags = $defaultsFlags;
    }
}
