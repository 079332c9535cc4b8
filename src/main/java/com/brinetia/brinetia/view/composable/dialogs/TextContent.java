/*
 * Composes the stored text with TextComponents.SmallText, unless the flags show that nothing
 * changed and the composer can skip, in which case the previous output is kept.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import com.brinetia.ui.view.text.TextComponents;

import kotlin.jvm.functions.Function2;
import retrofit2.Invocation;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class TextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final androidx.compose.ui.text.AnnotatedString text;

    public final int changed;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        // Only a masked value of 2 counts as unchanged: flags 2 skip when skipping is allowed,
        // while flags 0 or 3 recompose.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object invocation = androidx.compose.runtime.ComposerKt.a_5;
            // Masking with 14 keeps bits 1 to 3, the flag slot of the first parameter, which
            // matches text being SmallText's first argument; e.g. changed 22 passes 6.
            TextComponents.SmallText(this.text, null, 0L, null, composer, this.changed & 14, 14);
        }
        return Unit.INSTANCE;
    }

    public TextContent(androidx.compose.ui.text.AnnotatedString text, int changed) {
        super(2);
        this.text = text;
        this.changed = changed;
    }
}
