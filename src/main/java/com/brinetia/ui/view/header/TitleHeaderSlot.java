package com.brinetia.ui.view.header;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Restart lambda that calls ScreenHeader.HeaderBar again with the style, callback and changed mask
 * it captured at its last composition.
 */
@ComposeMarker
final class TitleHeaderSlot extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {

    public final androidx.compose.ui.text.c style;

    public final Function0 value;
    public final int changed;

    public TitleHeaderSlot(androidx.compose.ui.text.c annotatedString, Function0 onClick, int i) {
        super(2);
        this.style = annotatedString;
        this.value = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument passed in is ignored. The captured mask is reused, with its low bit
        // always set.
        ScreenHeader.HeaderBar(this.style, this.value, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

}
