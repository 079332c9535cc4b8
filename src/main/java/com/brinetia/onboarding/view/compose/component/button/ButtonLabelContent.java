/*
 * Draws the inside of a pressable button row: an icon image followed by styled text whose color
 * comes from the SocialProvider. It is a three-argument lambda called with the RowScope, the
 * Composer and an int flag word. The icon, text, provider and the caller's changed flags are fixed
 * at construction.
 */
package com.brinetia.onboarding.view.compose.component.button;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.view.text.StyledText;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import unnamed.SocialProvider;
import unnamed.TriFunction;

final class ButtonLabelContent extends Lambda implements TriFunction<RowScope, Composer, Integer, Unit> {
    public final Painter icon;
    public final androidx.compose.ui.text.AnnotatedString text;
    public final SocialProvider provider;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        RowScope scope = (RowScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        // The RowScope receiver must not be null; the Kotlin intrinsic throws, naming the
        // parameter $this$PressableButton, if it is.
        Intrinsics.checkNotNullParameter(scope, "$this$PressableButton");
        // The body is skipped in favour of composer.skipToGroupEnd() only when the flag test matches and
        // composer.getSkipping() returns true; otherwise the icon and text are drawn.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction trace = ComposerKt.a_5;
            Modifier modifier = SizeKt.w(PaddingKt.j(Modifier.Companion.INSTANCE, 0.0F, 0.0F, 12, 0.0F, 11), 18);
            // The icon is drawn with a null content description, and 440 and 120 go to Image as
            // its changed and default flag words.
            ImageKt.Image(this.icon, null, modifier, null, null, 0.0F, null, composer, 440, 120);
            // Bits 4 to 6 of changed are shifted down to bits 1 to 3 for the text call: changed =
            // 48 gives 48 >> 3 = 6, then 6 & 0xe = 6.
            StyledText.TextWithSoftWrap(text, null, provider.getTextColor_0d7_KjU(), 0, false, composer, changed >> 3 & 0xe, 26);
        }
        return Unit.INSTANCE;
    }

    public ButtonLabelContent(Painter icon, androidx.compose.ui.text.AnnotatedString text, SocialProvider provider, int changed) {
        super(3);
        this.icon = icon;
        this.text = text;
        this.provider = provider;
        this.changed = changed;
    }
}
