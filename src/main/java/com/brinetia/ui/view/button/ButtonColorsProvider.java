/*
 * Provides a content color taken from the current value of $colorState and, under it, composes a
 * ButtonTextStyleProvider built from $padding, $content and $$changed. This is the outer step of a
 * chain: ButtonTextStyleProvider wraps a ButtonContentBox, which lays out $content in a row.
 * Because $colorState's value is read during composition, a new color recomposes this lambda.
 */
package com.brinetia.ui.view.button;

import androidx.compose.material.ContentColorKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

final class ButtonColorsProvider extends Lambda implements Function2 {
    public final State $colorState;
    public final TextStyle $padding;
    public final Function3 $content;
    public final int $$changed;

    public ButtonColorsProvider(State colorState, TextStyle padding, Function3 content, int changed) {
        super(2);
        this.$colorState = colorState;
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The body is skipped only when the masked flags equal 2 and the composer is skipping.
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // $$changed is passed down unchanged so that ButtonContentBox can forward its bits to
            // $content.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentColorKt.getLocalContentColor().b(Color.d(((Color) this.$colorState.getValue()).a_4))}, ComposableLambdaKt.b(composer, -2019884847, new ButtonTextStyleProvider(this.$padding, this.$content, this.$$changed)), composer, 56);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
