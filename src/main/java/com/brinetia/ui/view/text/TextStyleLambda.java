/*
 * Replays one StyledText.TextWithSubtitleStyle call with the held text, modifier, color and
 * overflow under a composer supplied at invoke time. The int argument is unboxed and ignored.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextStyleLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final long $color;
    public final int $$default;
    public final TextOverflow $overflow;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier $textModifier;

    public TextStyleLambda(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, TextOverflow overflow, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$overflow = overflow;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // As in the other replay lambdas here, bit 0 is set on the changed flags and the default
        // mask is passed through, so defaulted arguments get their default values again.
        StyledText.TextWithSubtitleStyle(this.$text, this.$textModifier, this.$color, this.$overflow, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
