/*
 * Holds the arguments of one TextButtonKt.SizedTextButton call and repeats that call each time it
 * is invoked with a composer. The incoming changed value is read but not used.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

final class ButtonLayout extends Lambda implements Function2 {

    public final Modifier modifier;
    public final float change;
    public final long colors;
    public final float defaultBits;
    public final Function0 defaultModifiers;
    public final long colorValue;
    public final int location;
    public final int colors_delta;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fields go out in the order the constructor took them, so f, modifier, f2, j, j2 and
        // function0 keep their positions in SizedTextButton. location is passed with its lowest
        // bit set, and colors_delta is passed unchanged.
        TextButtonKt.SizedTextButton(change, modifier, defaultBits, colorValue, colors, defaultModifiers, composer, location | 1, this.colors_delta);
        return kotlin.Unit.INSTANCE;
    }

    public ButtonLayout(float f, Modifier modifier, float f2, long j, long j2, Function0 function0, int i, int i2) {
        super(2);
        this.change = f;
        this.modifier = modifier;
        this.defaultBits = f2;
        this.colorValue = j;
        this.colors = j2;
        this.defaultModifiers = function0;
        this.location = i;
        this.colors_delta = i2;
    }
}
