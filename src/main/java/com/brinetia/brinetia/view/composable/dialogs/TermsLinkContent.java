/*
 * Composable body that shows one annotated text whose links lead to onTermsClick. When Compose
 * reports no change, invoke skips the group. Otherwise it remembers a TermsActionHandler keyed on
 * onTermsClick and turns it into a click handler with LinkActions.create. It then passes text, a
 * copy of the theme's body style coloured with the theme text colour, and that handler to
 * ClickableTextKt.a.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.AppTheme;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import unnamed.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class TermsLinkContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final Function0 onTermsClick;
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) flagsObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            androidx.compose.ui.text.AnnotatedString text1 = text;
            Function0 action = onTermsClick;
            // Expanded remember keyed on onTermsClick. The handler is rebuilt only when
            // composer.changed reports a different callback, or when the slot is still
            // Composer.Companion.Empty on first composition. Otherwise the stored handler is
            // reused, so LinkActions.create sees the same instance.
            composer.startReplaceableGroup(1157296644);
            boolean changed1 = composer.changed(action);
            Object value = composer.rememberedValue();
            if (changed1 || value == Composer.Companion.Empty) {
                value = new TermsActionHandler(action);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            Function1 linkAction = com.brinetia.ui.text.LinkActions.create(text1, (Function1) value, composer);
            TextStyle style = TextStyle.copy((AppTheme.typography(composer).body), AppTheme.colors(composer).textColor(), 0L, null, null, null, 262142);
            // Bits for this call come from position 6 of the stored flags. For example, changed
            // 0x180 gives (0x180 >> 6) & 0xe = 6.
            androidx.compose.foundation.text.ClickableTextKt.a(text, null, style, false, 0, 0, null, linkAction, composer, (changed >> 6) & 0xe, 122);
        }
        return Unit.INSTANCE;
    }

    public TermsLinkContent(androidx.compose.ui.text.AnnotatedString text, Function0 onTermsClick, int changed) {
        super(2);
        this.text = text;
        this.onTermsClick = onTermsClick;
        this.changed = changed;
    }
}
