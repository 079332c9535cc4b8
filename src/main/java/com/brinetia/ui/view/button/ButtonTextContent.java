/*
 * Draws the button's text through StyledText.TextWithSoftWrap. Its color is the one that
 * colorState's ButtonColors gives for the enabled flag, and part of the outer changed flags is
 * passed on.
 */
package com.brinetia.ui.view.button;

import com.brinetia.ui.view.text.StyledText;

import unnamed.TriFunction;
import unnamed.PressableButtonColors;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ButtonTextContent extends Lambda<Unit> implements TriFunction<RowScope, Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final PressableButtonColors colorState;
    public final boolean enabled;
    public final int changedFlags;

    public ButtonTextContent(androidx.compose.ui.text.AnnotatedString text, PressableButtonColors colorState, boolean enabled, int changedFlags) {
        super(3);
        this.text = text;
        this.colorState = colorState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.f(scope, "$this$null");
        // With a RowScope receiver the skip test uses mask 0x51 against 16 rather than 11 against
        // 2, and a match while skipping keeps the earlier output.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // changedFlags >> 6 & 0xe moves bits 7-9 into the first argument's slot (bits 1-3), so
            // 128 becomes 2. Mask 26 (binary 11010) leaves arguments 1, 3 and 4 at their defaults.
            // The color is read from a State here, so this body recomposes when it changes.
            StyledText.TextWithSoftWrap(text, null, ((Color) colorState.buttonColors.color(enabled, composer).getValue()).value, 0, false, composer, changedFlags >> 6 & 0xe, 26);
        }
        return Unit.INSTANCE;
    }
}
