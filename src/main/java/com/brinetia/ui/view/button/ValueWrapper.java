package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Modifier;
import unnamed.Unit;

/**
 * Restart block for GenderPicker. It passes the same onValueChange, modifier and default mask with
 * bit 0 forced on. The Integer argument is unboxed and ignored.
 */
@ComposeMarker
final class ValueWrapper extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        GenderSelectorKt.GenderPicker(onValueChange, modifier, composer, changed | 1, defaultFlags);
        return Unit.a;
    }

    public ValueWrapper(Function1 m, Modifier rhb1, int i, int i1) {
        super(2);
        onValueChange = m;
        modifier = rhb1;
        changed = i;
        defaultFlags = i1;
    }
}
