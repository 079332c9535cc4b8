package com.brinetia.ui.view.button;

import androidx.compose.material.o4;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.n9e;
import unnamed.qk2;
import unnamed.sfj;
import unnamed.tkh;
import unnamed.wr2;
import unnamed.xs2;
import unnamed.ztc;

/**
 * Provides the current content color from the state to everything composed below, then applies the
 * text style and row content.
 */
@d6b
final class ButtonColorsProvider extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final tkh $colorState;
    public final ztc $padding;
    public final c37 $content;
    public final int $$changed;

    public ButtonColorsProvider(tkh colorState, ztc padding, c37 content, int changed) {
        super(2);
        this.$colorState = colorState;
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.A()) {
            c37 groupOperation = androidx.compose.runtime.p0.a_5;
            // The color is read from the state here, so a change in that state recomposes this
            // provider and its children.
            androidx.compose.runtime.t0.a(new n9e[]{o4.a_5.b(qk2.d(((qk2) this.$colorState.getValue()).a_4))}, wr2.b(composer, -2019884847, new ButtonTextStyleProvider(this.$padding, this.$content, this.$$changed)), composer, 56);
            return sfj.a;
        }
        composer.p();
        return sfj.a;
    }
}
