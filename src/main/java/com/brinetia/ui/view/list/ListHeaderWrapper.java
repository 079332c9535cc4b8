/*
 * Holds the arguments of one TextListKt.TextListItem call: an index, its text, the shared
 * ListState and a change word. Each invoke repeats the call with the given Composer. Despite the
 * class name, the call it repeats is the item composable.
 */
package com.brinetia.ui.view.list;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ListState;
import kotlin.Unit;

final class ListHeaderWrapper extends Lambda implements Function2 {
    public final int $index;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final ListState $listState;
    public final int $$changed;

    public ListHeaderWrapper(int i, androidx.compose.ui.text.AnnotatedString annotatedString, ListState listState, int i2) {
        super(2);
        this.$index = i;
        this.$text = annotatedString;
        this.$listState = listState;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flag argument is ignored; the stored change word is passed with bit 0
        // forced on, and no default word is involved.
        TextListKt.TextListItem(this.$index, this.$text, this.$listState, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
