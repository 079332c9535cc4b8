/*
 * Row content for a text button that draws text through TextKt.b. It uses the colour currently
 * held in the State defaultBits and the style defaultModifiers.
 */
package com.brinetia.ui.view.button;

import androidx.compose.material.TextKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import unnamed.TextStyle;
import kotlin.Unit;

final class TextButtonLabel extends Lambda implements Function3 {

    public final androidx.compose.ui.text.AnnotatedString text;
    public final int colors;
    public final State defaultBits;
    public final TextStyle defaultModifiers;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg)  {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The row scope receiver must be non-null. A null one throws, naming the parameter.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The label is skipped when the masked flags equal 16 and the composer allows skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading the State during composition ties this lambda to it, so a new colour
            // recomposes the label.
            long j = ((Color) defaultBits.getValue()).value;
            androidx.compose.ui.text.AnnotatedString label = text;
            TextStyle textStyle = defaultModifiers;
            int i = colors;
            // Two flags are passed on: colors & 14 and (colors << 9) & 3670016. For example,
            // colors 2048 gives 0 and 1048576.
            TextKt.b(label, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, textStyle, composer, i & 14, (i << 9) & 3670016, 65530);
        }
        return kotlin.Unit.INSTANCE;
    }

    public TextButtonLabel(androidx.compose.ui.text.AnnotatedString label, TextStyle textStyle, int i, State state) {
        super(3);
        this.text = label;
        this.defaultModifiers = textStyle;
        this.colors = i;
        this.defaultBits = state;
    }
}
