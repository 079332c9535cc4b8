package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Forwards to the captured onClick and does nothing else.
 */
@d6b
final class ForwardClickAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 onClick;

    @Override // unnamed.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.a;
    }

    public ForwardClickAction2(Function0 function0) {
        super(0);
        this.onClick = function0;
    }
}
