/*
 * Composes a BasicDialog inside a restart group, using an "Ok" text and the title and body slots
 * from SlotPreviews. It then registers a new copy of itself so that a recomposition of the scope
 * runs it again.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class OkButtonPreview extends Lambda implements Function2 {
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        final int n = this.changedBits | 0x1;
        // This key identifies the restart group, and endRestartGroup below must close it.
        final Composer restartComposer = composer.startRestartGroup(728972032);
        if (n == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            final androidx.compose.ui.text.AnnotatedString okText = new androidx.compose.ui.text.AnnotatedString("Ok", null, null, 6, null);
            DialogLayout.BasicDialog(SlotPreviews.titleSlotPreview, okText, null, false, SlotPreviews.bodySlotPreview, restartComposer, 24582, 12);
        }
        // A scope is updated only when endRestartGroup returns one. The new instance gets n, which
        // already has bit 0 set, so OR-ing again leaves it unchanged: 0 becomes 1 and stays 1.
        final ScopeUpdateScope scopeInvalidator = restartComposer.endRestartGroup();
        if (scopeInvalidator != null) {
            scopeInvalidator.updateScope(new OkButtonPreview(n));
        }
        return Unit.INSTANCE;
    }

    public OkButtonPreview(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }
}
