/*
 * Replays one StyledText.TextWithMaxLines call under a composer supplied at invoke time, using the
 * held text, modifier, color, overflow, line limit and softWrap flag. The int argument is unboxed
 * and ignored.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextOverflowLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final int $maxLines;
    public final boolean $softWrap;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final TextOverflow textOverflow;
    public final Modifier textModifier;

    public TextOverflowLambda(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, TextOverflow textOverflow, int maxLines, boolean softWrap, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.textModifier = textModifier;
        this.$color = color;
        this.textOverflow = textOverflow;
        this.$maxLines = maxLines;
        this.$softWrap = softWrap;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // Arguments go out in the order they were received, with bit 0 added to $$changed and
        // $$default unchanged, so the callee sees the same defaulted set on each replay.
        StyledText.TextWithMaxLines(this.$text, this.textModifier, this.$color, this.textOverflow, this.$maxLines, this.$softWrap, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
