/*
 * Repeats a single TextButtonComposables.primaryTextButton call with arguments captured at
 * construction. Each invocation ignores the changed value it receives.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.TextStyle;

final class LabeledButton extends Lambda implements Function2 {

    public final androidx.compose.ui.text.AnnotatedString text;
    public final boolean colors;
    public final int defaultBits;
    public final TextStyle defaultModifiers;
    public final Modifier location;
    public final Function0 onClick;
    public final int setColors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        boolean z = colors;
        // The constructor stores label, modifier, z, textStyle and function0 in text, location,
        // colors, defaultModifiers and onClick, and the call reads them back in that same order.
        // setColors goes out with its lowest bit set, and defaultBits goes out unchanged.
        TextButtonComposables.primaryTextButton(text, location, z, defaultModifiers, onClick, composer, this.setColors | 1, defaultBits);
        return kotlin.Unit.INSTANCE;
    }

    public LabeledButton(androidx.compose.ui.text.AnnotatedString label, Modifier modifier, boolean z, TextStyle textStyle, Function0 function0, int i, int i2) {
        super(2);
        this.text = label;
        this.location = modifier;
        this.colors = z;
        this.defaultModifiers = textStyle;
        this.onClick = function0;
        this.setColors = i;
        this.defaultBits = i2;
    }
}
