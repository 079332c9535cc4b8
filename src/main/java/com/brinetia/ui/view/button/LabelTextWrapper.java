package com.brinetia.ui.view.button;

import unnamed.ButtonElevation;
import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.CoroutineScope;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Modifier;
import unnamed.PressableButtonColors;
import unnamed.TextStyle;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Restart block for ButtonWithText that replays every captured argument. Only the first flag word
 * gets bit 0; changed2 and defaultFlags pass through unchanged.
 */
@ComposeMarker
final class LabelTextWrapper extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final androidx.compose.ui.text.c text;
    public final int radius;
    public final float horizontalPadding;
    public final PressableButtonColors colors;
    public final ButtonElevation shape;
    public final boolean enabled;
    /**
     * May be null and is passed through as-is.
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
        ButtonLayoutKt.ButtonWithText(onValueChange, modifier, text, radius, horizontalPadding, verticalPadding, colors, shape, enabled, checked, loading, textStyle, scope, content, composer,
                changed | 1, changed2, defaultFlags);
        return Unit.a;
    }

    /**
     * horizontalPadding comes before verticalPadding here, matching the ButtonWithText call.
     */
    public LabelTextWrapper(Function1 m, Modifier rhb1, androidx.compose.ui.text.c c1, int i, float f, float f1, PressableButtonColors c3e1, ButtonElevation da, boolean z,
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
