/*
 * Provides the button style from the current MaterialTheme typography as the text style and
 * composes, under it, a ButtonContentBox that carries the stored $padding, $content and $$changed.
 * It sits between ButtonColorsProvider and ButtonContentBox in the chain that builds a button's
 * content.
 */
package com.brinetia.ui.view.button;

import androidx.compose.material.TextKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

final class ButtonTextStyleProvider extends Lambda implements Function2 {
    public final TextStyle $padding;
    public final Function3 $content;
    public final int $$changed;

    public ButtonTextStyleProvider(TextStyle padding, Function3 content, int changed) {
        super(2);
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The typography is read from the theme on each composition that is not skipped, so
            // the button style always follows the current theme.
            TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer, 0).getButton(), ComposableLambdaKt.b(composer, -1622349182, new ButtonContentBox(this.$padding, this.$content, this.$$changed)), composer, 48);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
