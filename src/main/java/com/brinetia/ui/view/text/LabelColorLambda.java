/*
 * Draws one number as text and, on the way, stores a derived long in a shared state. invoke
 * formats the int with NumberFormatter.format and passes that string to labelProvider. It unwraps
 * the LongValue it gets back into selectedColorState, then hands the same formatted label, with
 * textColor and textStyle, to TextKt.c.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.LongValue;
import androidx.compose.runtime.MutableState;
import unnamed.NumberFormatter;
import androidx.compose.ui.text.TextStyle;
import unnamed.TriFunction;
import kotlin.Unit;

final class LabelColorLambda extends Lambda<Unit> implements TriFunction<Integer, Composer, Integer, Unit> {
    public final Function1 labelProvider;
    public final long textColor;
    public final TextStyle textStyle;
    public final int textFlags;
    public final MutableState selectedColorState;

    public LabelColorLambda() {
        super(3);
        labelProvider = null;
        textColor = 0L;
        textStyle = null;
        textFlags = 0;
        selectedColorState = null;
    }

    @Override
    public final Object invoke(Object innerTextKey, Object innerContent, Object compositeKeyHash) {
        int value = ((Number) innerTextKey).intValue();
        Composer composer = (Composer) innerContent;
        int changed = ((Number) compositeKeyHash).intValue();
        // If the value slot is empty, composer.changed fills it with 4 or 2, and the call is
        // skipped only when the masked flags equal 18. For example, changed 16 with an unchanged
        // value gives 16 | 2 = 18, which skips when the composer allows it.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(value) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState selectedColorState = this.selectedColorState;
            // labelProvider receives the formatted string, not the raw int, and its result must be
            // a LongValue or the cast fails.
            long selected = ((LongValue) labelProvider.invoke(NumberFormatter.format(value))).value;
            selectedColorState.setValue(new LongValue(selected));
            String label = NumberFormatter.format(value);
            long textColor = this.textColor;
            TextStyle textStyle = this.textStyle;
            int textFlags = this.textFlags;
            TextKt.c(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, textFlags >> 3 & 0x380,
                    textFlags << 9 & 0x70000, 32762);
        }
        return Unit.INSTANCE;
    }
}
