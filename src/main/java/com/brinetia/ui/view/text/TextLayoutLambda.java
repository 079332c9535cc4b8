/*
 * Holds every argument of one FadingTextKt.FadingText call, plus its two flag words, and replays
 * the call with a given composer. It makes the same call TextComposable makes, so the fields
 * follow FadingText's parameter order rather than TextComposable's.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextLayoutLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * $changed1 is passed in the eighth position, the one TextComposable fills with the constant
     * 0.
     */
    public final int $changed1;
    public final ImmutableMap $contentMap;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final TextStyle $textStyle;
    public final long color;
    public final FontWeight fontFamily;
    public final int maxLines;
    public final Modifier modifier;
    public final TextOverflow overflow;
    public final boolean softWrap;

    public TextLayoutLambda(androidx.compose.ui.text.AnnotatedString text, TextStyle textStyle, Modifier modifier, boolean softWrap, long color, FontWeight fontFamily, TextOverflow overflow, int changed1, int maxLines,
            ImmutableMap contentMap, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textStyle = textStyle;
        this.modifier = modifier;
        this.softWrap = softWrap;
        this.color = color;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.$changed1 = changed1;
        this.maxLines = maxLines;
        this.$contentMap = contentMap;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // Bit 0 of $$changed is set before the call and $$default passes through unchanged. The
        // style and softWrap are replayed as held, not re-read from the theme.
        FadingTextKt.FadingText(this.$text, this.$textStyle, this.modifier, this.softWrap, this.color, this.fontFamily, this.overflow, this.$changed1, this.maxLines, this.$contentMap, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
