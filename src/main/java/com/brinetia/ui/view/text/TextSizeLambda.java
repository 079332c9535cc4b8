/*
 * Replays one StyledText.TextWithHeadlineStyle call with the held text, modifier and color under a
 * composer supplied at invoke time. The int argument is unboxed and ignored.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextSizeLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final long $color;
    public final int $$default;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier $textModifier;

    public TextSizeLambda(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // Bit 0 is added to the held changed flags and the default mask is passed as is, so
        // defaulted arguments are resolved the same way on each replay.
        StyledText.TextWithHeadlineStyle(this.$text, this.$textModifier, this.$color, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
