/*
 * Composable body that lays out two texts carrying links, with caller content between them: first
 * text, then content, an 8-unit spacer, then second text. Each text gets a click handler from
 * LinkActions.create, built on a listener that is remembered against its own action, so the
 * listener is rebuilt only when that action changes. flags holds packed change bits from the
 * enclosing call, and shifted slices of it go to each child call.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import unnamed.AppTheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.TextStyle;
import kotlin.Unit;

final class DialogTwoSectionsContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString firstText;
    public final Function0 firstAction;
    public final int flags;
    public final Function2 content;
    public final androidx.compose.ui.text.AnnotatedString secondText;
    public final Function0 secondAction;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) flagsObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            androidx.compose.ui.text.AnnotatedString text = firstText;
            Function0 action = firstAction;
            // Expanded remember keyed on the first action. The group key gives the slot a stable
            // position. A new TermsActionListener is stored when composer.changed reports a
            // different action, or when the slot still holds Composer.Companion.Empty on first
            // composition.
            composer.startReplaceableGroup(1157296644);
            boolean changed1 = composer.changed(action);
            Object value = composer.rememberedValue();
            if (changed1 || value == Composer.Companion.Empty) {
                value = new TermsActionListener(action);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            // The remembered value is cast to Function1, so whatever this slot holds must
            // implement it, or the cast throws.
            Function1 linkAction = com.brinetia.ui.text.LinkActions.create(text, (Function1) value, composer);
            TextStyle style1 = TextStyle.copy((AppTheme.typography(composer).body), AppTheme.colors(composer).textColor(), 0L, null, null, null, 262142);
            androidx.compose.foundation.text.ClickableTextKt.a(firstText, null, style1, false, 0, 0, null, linkAction, composer, (flags >> 3) & 0xe, 122);
            // content runs between the two texts and gets bits from position 15 of flags. For
            // example, flags 0x30000 gives (0x30000 >> 15) & 0xe = 6.
            content.invoke(composer, (flags >> 15) & 0xe);
            SpacerKt.Spacer(SizeKt.k(Modifier.Companion.INSTANCE, 8), composer, 6);
            androidx.compose.ui.text.AnnotatedString text2 = secondText;
            Function0 action2 = secondAction;
            // Same remember pattern as for the first text, keyed on secondAction and building a
            // SupportActionListener.
            composer.startReplaceableGroup(1157296644);
            boolean changed2 = composer.changed(action2);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == Composer.Companion.Empty) {
                value2 = new SupportActionListener(action2);
                composer.updateRememberedValue(value2);
            }
            composer.endReplaceableGroup();
            Function1 linkAction2 = com.brinetia.ui.text.LinkActions.create(text2, (Function1) value2, composer);
            TextStyle style2 = TextStyle.copy((AppTheme.typography(composer).body), AppTheme.colors(composer).textColor(), 0L, null, null, null, 262142);
            // The second text takes its bits from position 6 of flags, while the first took them
            // from position 3, so each child reads its own slice.
            androidx.compose.foundation.text.ClickableTextKt.a(secondText, null, style2, false, 0, 0, null, linkAction2, composer, (flags >> 6) & 0xe, 122);
        }
        return Unit.INSTANCE;
    }

    public DialogTwoSectionsContent(androidx.compose.ui.text.AnnotatedString firstText, Function0 firstAction, int flags, Function2 content, androidx.compose.ui.text.AnnotatedString secondText, Function0 secondAction) {
        super(2);
        this.firstText = firstText;
        this.firstAction = firstAction;
        this.flags = flags;
        this.content = content;
        this.secondText = secondText;
        this.secondAction = secondAction;
    }
}
