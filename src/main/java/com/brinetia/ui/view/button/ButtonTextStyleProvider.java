package com.brinetia.ui.view.button;

import androidx.compose.material.vm;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.tya;
import unnamed.wr2;
import unnamed.xs2;
import unnamed.ztc;

/**
 * Applies the theme text style around the row content so text in the button picks it up.
 */
@d6b
final class ButtonTextStyleProvider extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final ztc $padding;
    public final c37 $content;
    public final int $$changed;

    public ButtonTextStyleProvider(ztc padding, c37 content, int changed) {
        super(2);
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.A()) {
            c37 groupOperation = androidx.compose.runtime.p0.a_5;
            // The inner lambda is remembered under a fixed key, so changing that key drops its
            // stored state.
            vm.a(tya.c(composer).k, wr2.b(composer, -1622349182, new ButtonContentBox(this.$padding, this.$content, this.$$changed)), composer, 48);
            return sfj.a;
        }
        composer.p();
        return sfj.a;
    }
}
