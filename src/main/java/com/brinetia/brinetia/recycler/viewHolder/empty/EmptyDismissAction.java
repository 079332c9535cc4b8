/*
 * Singleton callback that does nothing and returns Unit, used as the dismiss action for the hidden
 * empty state.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
