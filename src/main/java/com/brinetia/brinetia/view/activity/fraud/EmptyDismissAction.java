/*
 * A shared no-op callback returning Unit, for any place that requires a Function0 where nothing
 * should happen; reuse the static instance instead of allocating new ones.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyDismissAction instance = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
