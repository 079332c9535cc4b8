/*
 * No-op Function0 that returns Unit. The shared INSTANCE lets callers pass a placeholder callback
 * without creating a new object each time.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyDebugAction extends Lambda implements Function0 {
    public static final EmptyDebugAction INSTANCE = new EmptyDebugAction();

    public EmptyDebugAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
