/*
 * Sheet body passed to the modal sheet. Given the sheet's ColumnScope, a Composer and a change
 * word, it calls the user content with that scope and a fresh ShowSheetAction bound to the
 * captured sheet state and coroutine scope. It does this unless the composer can skip.
 */
package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.TriFunction;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

final class ModalSheetContent extends Lambda<Unit> implements TriFunction<ColumnScope, Composer, Integer, Unit> {
    public final Function4 content;
    /**
     * flags is the wrapper's full change word, and only its 0x380 bits are read.
     */
    public final int flags;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope modalBottomSheetScope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheetLayout");
        // When the caller left the scope's slot (bits 0xe) empty, it is filled with 4 or 2. The 18
        // below is 2 + 16, the pattern tested under mask 0x5b before skipping.
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(modalBottomSheetScope) ? 4 : 2;
        }
        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction defaultContent = ComposerKt.a_5;
            Function4 content = this.content;
            CoroutineScope scope = this.scope;
            ModalBottomSheetState sheetState = this.sheetState;
            // The flag word joins this call's scope slot with bits 0x380 of the wrapper's word,
            // which is the content slot worked out in ModalBottomSheetWrapper. A new
            // ShowSheetAction is created on every pass.
            content.invoke(modalBottomSheetScope, new ShowSheetAction(sheetState, scope), composer, changed & 0xe | flags & 0x380);
        }
        return Unit.INSTANCE;
    }

    public ModalSheetContent(Function4 d, int i, CoroutineScope n, ModalBottomSheetState gb1) {
        super(3);
        content = d;
        flags = i;
        scope = n;
        sheetState = gb1;
    }
}
