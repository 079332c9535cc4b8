/*
 * Holds the arguments of one TextListKt.TextList call: a modifier, the items list, a ListState and
 * two flag words. Each invoke repeats that call with the captured values and the given Composer,
 * so the list can be redrawn by itself.
 */
package com.brinetia.ui.view.list;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ListState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ListContentWrapper extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final List $items;
    public final ListState $listState;
    public final int $$changed;
    public final int $$default;

    public ListContentWrapper(Modifier modifier, List list, ListState listState, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$items = list;
        this.$listState = listState;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flag argument is ignored; $$changed is sent with bit 0 forced on, and
        // $$default is sent unchanged.
        TextListKt.TextList(this.$modifier, this.$items, this.$listState, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
