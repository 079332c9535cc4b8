/*
 * Holds the arguments of one StyledText.TextWithOverlineStyle call and replays them when invoked
 * with a composer. Each replay composes the same text with the original modifier, color, overflow,
 * maxLines and default mask.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class StyledTextLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final int $maxLines;
    public final TextOverflow $overflow;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier $textModifier;

    public StyledTextLambda(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, TextOverflow overflow, int maxLines, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$overflow = overflow;
        this.$maxLines = maxLines;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // The changed flags go out with bit 0 set, while $$default passes through untouched so the
        // callee applies the same defaults again. The int argument of invoke is unboxed and
        // otherwise ignored.
        StyledText.TextWithOverlineStyle(this.$text, this.$textModifier, this.$color, this.$overflow, this.$maxLines, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
