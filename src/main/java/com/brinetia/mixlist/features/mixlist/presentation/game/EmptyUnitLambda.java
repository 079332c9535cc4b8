/*
 * A no-op callback: a Kotlin function with no arguments that returns Unit and does nothing else,
 * shared through one static instance.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class EmptyUnitLambda extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        // The arity given to Lambda is zero, to match Function0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
