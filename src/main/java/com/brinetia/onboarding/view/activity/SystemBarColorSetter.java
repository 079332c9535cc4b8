package com.brinetia.onboarding.view.activity;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.d7i;
import unnamed.k27;
import unnamed.sfj;
import unnamed.uw;
import unnamed.xk2;

/**
 * Applies the given color to the system bars, with dark icons when the color's luminance is above 0.5.
 */
@d6b
final class SystemBarColorSetter extends ci9<sfj> implements k27<sfj> {
    public final /* synthetic */ d7i controller;
    public final /* synthetic */ long color;

    public SystemBarColorSetter(uw controller, long color) {
        super(0);
        this.controller = controller;
        this.color = color;
    }

    @Override
    public Object invoke() {
        // Only a value strictly above 0.5 turns on dark icons. Exactly 0.5 leaves the flag false,
        // while 1.0 sets it.
        this.controller.a(
                this.color,
                xk2.g(this.color) > 0.5f,
                com.google.accompanist.systemuicontroller.a.a_4);
        return sfj.a;
    }
}
