/*
 * Replays one StyledText.TextWithLineHeight call under a composer supplied at invoke time. It
 * passes text, modifier, color, overflow, the int field textStyle, a second flag word and the
 * softWrap flag, in that order.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextSoftWrapLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $changed1;
    public final long $color;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier textModifier;
    public final TextOverflow textOverflow;
    public final boolean textSoftWrap;
    /**
     * Held as an int and passed fifth, right after textOverflow.
     */
    public final int textStyle;

    public TextSoftWrapLambda(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, TextOverflow textOverflow, int textStyle, int changed1, boolean textSoftWrap, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.textModifier = textModifier;
        this.$color = color;
        this.textOverflow = textOverflow;
        this.textStyle = textStyle;
        this.$changed1 = changed1;
        this.textSoftWrap = textSoftWrap;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // $changed1 is forwarded untouched and only $$changed gets bit 0 set, while $$default is
        // passed unchanged.
        StyledText.TextWithLineHeight(this.$text, this.textModifier, this.$color, this.textOverflow, this.textStyle, this.$changed1, this.textSoftWrap, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
