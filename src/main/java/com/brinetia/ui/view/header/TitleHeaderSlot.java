/*
 * Holds the arguments of one HeaderBar call: a title, a callback and the change flags. Each invoke
 * repeats that call with them, so the header can be drawn again by itself with its original
 * inputs.
 */
package com.brinetia.ui.view.header;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TitleHeaderSlot extends Lambda implements Function2 {

    /**
     * Despite its name, this holds the title text that goes straight to HeaderBar.
     */
    public final androidx.compose.ui.text.AnnotatedString style;

    public final Function0 value;
    public final int changed;

    public TitleHeaderSlot(androidx.compose.ui.text.AnnotatedString annotatedString, Function0 onClick, int changed) {
        super(2);
        this.style = annotatedString;
        this.value = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag argument passed to invoke is ignored; the stored flags are sent instead, with
        // bit 0 or-ed in.
        ScreenHeader.HeaderBar(this.style, this.value, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

}
