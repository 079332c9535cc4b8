package com.brinetia.ui.view.dialog;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless callback that does nothing; the shared INSTANCE avoids creating one per use.
 */
@KotlinMetadata
final class NoOpAction extends LambdaBase<Unit> implements Function0<Unit> {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
