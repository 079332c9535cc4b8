/*
 * Shared callback that does nothing. Its single INSTANCE returns Unit each time it is invoked and
 * holds no state.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
