/*
 * Callback that draws a Material TextField unless Compose lets it skip. label is passed as the
 * field's value, onValueChange receives each edit, and isError marks the field as being in error.
 */
package com.brinetia.brinetia.view.activity.appeal;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class AppealTextField extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final String label;
    public final Function1 onValueChange;
    public final boolean isError;
    public final int changedFlags;

    public AppealTextField(final String label, final Function1 onValueChange,
                           final boolean isError, final int changedFlags) {
        super(2);
        this.label = label;
        this.onValueChange = onValueChange;
        this.isError = isError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        // Masked flags of 2 with a skipping composer skip drawing; any other combination draws the
        // field.
        if ((((Number) n).intValue() & 0xB) != 0x2 || !composer.getSkipping()) {
            final Function3 customViewComposable = ComposerKt.a_5;
            // The empty modifier goes through SizeKt.i with 1.0f and then through SizeKt.k with
            // 170.
            final Modifier modifier = SizeKt.k(SizeKt.i(Modifier.Empty.INSTANCE, 1.0f), 170);
            final String label = this.label;
            final Function1 onValueChange = this.onValueChange;
            final boolean isError = this.isError;
            final int changedFlags = this.changedFlags;
            // The captured flags are shifted three bits right before being masked into the two
            // flag arguments. For changedFlags 0x30, text is 6. The first argument is then 0 |
            // 0x180 | (6 & 0x70) = 0x180, and the second is (6 & 0xE) | 0x6000 = 0x6006.
            final int text = changedFlags >> 3;
            // maxLines and minLines are defaulted along with every argument left null or false
            // except singleLine.
            TextFieldKt.TextField(label, onValueChange,
                    modifier, false, false, null, null,
                    null, null, null, isError,
                    null, null, null, false,
                    0, 0, null, null, null, composer,
                    (changedFlags & 0xE) | 0x180 | (text & 0x70),
                    (text & 0xE) | 0x6000, 1031160);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
