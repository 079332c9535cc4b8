/*
 * Callback that passes Boolean.TRUE to b on the captured MutableState each time it runs; a second
 * call repeats the same call with the same value.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
final class SetTrueAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState flag;

    @Override
    public final Unit invoke() {
        flag.b(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public SetTrueAction(MutableState state) {
        super(0);
        flag = state;
    }
}
