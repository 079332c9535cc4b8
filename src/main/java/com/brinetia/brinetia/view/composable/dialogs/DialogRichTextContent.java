/*
 * Composable body that draws an annotated string in the theme's body style, with inline content
 * taken from an InlineIcon. When Compose reports nothing changed, invoke skips the group.
 * Otherwise it reads the body style, asks InlineIcons.rememberTextMap for the inline-content map,
 * and passes the text, map and style to TextKt.b.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import androidx.compose.material.TextKt;

import java.util.Map;

import unnamed.AppTheme;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.InlineIcon;
import unnamed.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class DialogRichTextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final InlineIcon textParams;
    public final int changed;
    public final androidx.compose.ui.text.AnnotatedString text;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) flagsObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            TextStyle style = AppTheme.typography(composer).body;
            Map map = com.brinetia.ui.view.text.InlineIcons.rememberTextMap(textParams, composer);
            // The stored flags are shifted into this call's slot, e.g. changed 0x600 gives (0x600
            // >> 9) & 0xe = 3 & 0xe = 2.
            TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, map, null, style, composer, (changed >> 9) & 0xe, 32768, 49150);
        }
        return Unit.INSTANCE;
    }

    public DialogRichTextContent(InlineIcon textParams, int changed, androidx.compose.ui.text.AnnotatedString text) {
        super(2);
        this.textParams = textParams;
        this.changed = changed;
        this.text = text;
    }
}
