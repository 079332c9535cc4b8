package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.f3;
import androidx.compose.material.bd;

import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.nif;
import unnamed.qk2;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.tkh;
import unnamed.xs2;

/**
 * Button body: while loading it shows a fixed-size progress indicator instead of the content.
 */
@d6b
final class RawButtonContent extends ci9<sfj> implements c37<nif, xs2, Integer, sfj> {
    public final boolean $loading;
    public final c37 $content;
    public final int $$changed;
    public final tkh $colors;

    public RawButtonContent(boolean loading, c37 content, int changed, tkh colors) {
        super(3);
        this.$loading = loading;
        this.$content = content;
        this.$$changed = changed;
        this.$colors = colors;
    }

    @Override
    public final Object E(Object p1, Object p2, Object p3) {
        nif scope = (nif) p1;
        xs2 composer = (xs2) p2;
        int intValue = ((Number) p3).intValue();
        kv8.f(scope, "$this$RawButton");
        // When the caller has not said whether the scope changed, this is found out by comparison:
        // 4 means changed, 2 means the same.
        if ((intValue & 14) == 0) {
            intValue |= composer.E(scope) ? 4 : 2;
        }
        // Mask 91 with value 18 means that neither the scope nor the captured arguments changed.
        if ((intValue & 91) != 18 || !composer.A()) {
            c37 groupOperation = androidx.compose.runtime.p0.a_5;
            if (this.$loading) {
                // The two branches use different group keys so that switching loading on or off
                // replaces the subtree instead of reusing its slots.
                composer.z(-1562026729);
                int modifierTag = rhb.A;
                // Indicator 24 wide and high, tinted with the current content color.
                bd.b(3, 390, 0, ((qk2) this.$colors.getValue()).a_4, composer, f3.r(rhb.a.a, 24));
                composer.q();
            } else {
                composer.z(-1562026488);
                this.$content.E(scope, composer, (intValue & 14) | (this.$$changed & 112));
                composer.q();
            }
            return sfj.a;
        }
        composer.p();
        return sfj.a;
    }
}
