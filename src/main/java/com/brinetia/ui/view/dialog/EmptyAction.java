package com.brinetia.ui.view.dialog;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless callback that does nothing; the shared INSTANCE avoids creating one per use.
 */
@KotlinMetadata
final class EmptyAction extends LambdaBase<Unit> implements Function0<Unit> {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
