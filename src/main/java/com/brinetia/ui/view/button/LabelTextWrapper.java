/*
 * Replay lambda for ButtonLayoutKt.ButtonWithText. It stores every argument of one call and, when
 * invoked with a composer, repeats the call with the same values. Bit 0 of the first change word
 * is forced on, while the second change word and the default flags pass through unchanged.
 */
package com.brinetia.ui.view.button;

import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.PressableButtonColors;
import unnamed.TextStyle;
import unnamed.TriFunction;
import kotlin.Unit;

final class LabelTextWrapper extends Lambda implements Function2 {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final androidx.compose.ui.text.AnnotatedString text;
    public final int radius;
    public final float horizontalPadding;
    public final PressableButtonColors colors;
    public final ButtonElevation shape;
    public final boolean enabled;
    /**
     * checked is a boxed Boolean, may be null, and is passed through as-is.
     */
    public final Boolean checked;
    public final boolean loading;
    public final TextStyle textStyle;
    public final CoroutineScope scope;
    public final TriFunction content;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    public final float verticalPadding;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // verticalPadding follows horizontalPadding here even though its field is declared last.
        // The three ints close the argument list.
        ButtonLayoutKt.ButtonWithText(onValueChange, modifier, text, radius, horizontalPadding, verticalPadding, colors, shape, enabled, checked, loading, textStyle, scope, content, composer,
                changed | 1, changed2, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Both paddings, f then f1, come right after radius. i1, i2 and i3 fill changed, changed2 and
     * defaultFlags.
     */
    public LabelTextWrapper(Function1 m, Modifier rhb1, androidx.compose.ui.text.AnnotatedString c1, int i, float f, float f1, PressableButtonColors c3e1, ButtonElevation da, boolean z,
            Boolean b2, boolean z1, TextStyle ztc1, CoroutineScope n, TriFunction c2, int i1, int i2, int i3) {
        super(2);
        onValueChange = m;
        modifier = rhb1;
        text = c1;
        radius = i;
        horizontalPadding = f;
        verticalPadding = f1;
        colors = c3e1;
        shape = da;
        enabled = z;
        checked = b2;
        loading = z1;
        textStyle = ztc1;
        scope = n;
        content = c2;
        changed = i1;
        changed2 = i2;
        defaultFlags = i3;
    }
}
