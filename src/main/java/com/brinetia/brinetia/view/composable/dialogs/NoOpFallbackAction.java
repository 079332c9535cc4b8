/*
 * A zero-argument function that does nothing and returns Unit, usable wherever a Function0
 * callback must be supplied but no action is wanted.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class NoOpFallbackAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * One shared instance is enough because the object holds no state.
     */
    public static final NoOpFallbackAction INSTANCE = new NoOpFallbackAction();

    public NoOpFallbackAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
