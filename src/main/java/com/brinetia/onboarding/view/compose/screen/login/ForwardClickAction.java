package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Wraps onClick as a Function0 returning Unit and adds no behaviour of its own.
 */
@d6b
final class ForwardClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.a;
    }

    public ForwardClickAction(Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }
}
