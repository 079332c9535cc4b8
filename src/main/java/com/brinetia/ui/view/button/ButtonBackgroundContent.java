package com.brinetia.ui.view.button;

import androidx.compose.runtime.h4;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.da1;
import unnamed.js2;
import unnamed.k27;
import unnamed.kl9;
import unnamed.lig;
import unnamed.qd2;
import unnamed.rhb;
import unnamed.rx3;
import unnamed.sfj;
import unnamed.si2;
import unnamed.txj;
import unnamed.u50;
import unnamed.v3d;
import unnamed.vza;
import unnamed.xo;
import unnamed.xs2;

/**
 * Draws the button surface as a box and places the content in it, starting from the given
 * modifier.
 */
@d6b
final class ButtonBackgroundContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final float $borderWidth;
    public final lig $shape;
    public final da1 $brush;
    public final long $backgroundColor;
    public final rhb $contentModifier;
    public final a37 $content;
    public final int $$changed;

    public ButtonBackgroundContent(rhb modifier, float borderWidth, lig shape, da1 brush, long backgroundColor, rhb contentModifier, a37 content, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$borderWidth = borderWidth;
        this.$shape = shape;
        this.$brush = brush;
        this.$backgroundColor = backgroundColor;
        this.$contentModifier = contentModifier;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.A()) {
            c37 groupOperation = androidx.compose.runtime.p0.a_5;
            // Shadow elevation in the shape, with default colors through the defaults mask 24.
            rhb surfaceModifier = androidx.compose.ui.draw.n.a(this.$modifier, this.$borderWidth, this.$shape, 0L, 0L, 24);
            da1 brush = this.$brush;
            // Optional border, then background and clip in the shape, then the caller's modifier
            rhb modifier = qd2.a(androidx.compose.foundation.k.b(surfaceModifier.t0(brush != null
                    ? androidx.compose.foundation.u.a(rhb.a.a, brush, this.$shape) : rhb.a.a), this.$backgroundColor, this.$shape), this.$shape).t0(this.$contentModifier);
            a37 content = this.$content;
            int changed = this.$$changed;
            // Inlined box layout: measure policy, node creation, then the content
            composer.z(733328855);
            // Content is aligned to the top start, and the boolean passes the incoming constraints
            // to the children.
            vza measurePolicy = androidx.compose.foundation.layout.u.c(xo.a.a, true, composer);
            composer.z(-1323940314);
            rx3 density = (rx3) composer.g(androidx.compose.ui.platform.u0.e_3);
            kl9 layoutDirection = (kl9) composer.g(androidx.compose.ui.platform.u0.k_4);
            txj viewConfiguration = (txj) composer.g(androidx.compose.ui.platform.u0.o_2);
            androidx.compose.ui.node.k.a_5.getClass();
            k27 factory = androidx.compose.ui.node.k.a.a_4;
            androidx.compose.runtime.internal.s materialized = androidx.compose.ui.layout.m.b(modifier);
            if (!(composer.s() instanceof u50)) {
                js2.a();
                throw null;
            }
            composer.c();
            if (composer.J()) {
                composer.r(factory);
            } else {
                composer.B();
            }
            composer.d();
            h4.b(composer, measurePolicy, androidx.compose.ui.node.k.a.c_3);
            h4.b(composer, density, androidx.compose.ui.node.k.a.b_4);
            h4.b(composer, layoutDirection, androidx.compose.ui.node.k.a.d_3);
            si2.w(0, materialized, v3d.g(composer, viewConfiguration, androidx.compose.ui.node.k.a.e_3, composer), composer, 2058660585, -2137368960);
            // Shifting right by 21 and masking 14 moves the caller's changed bits for the content
            // into its first slot.
            content.Q0(composer, Integer.valueOf((changed >> 21) & 14));
            // These closing calls must match, one for one, the groups and node opened above, or
            // the composition's slot table falls out of step.
            composer.q();
            composer.q();
            composer.u();
            composer.q();
            composer.q();
            return sfj.a;
        }
        composer.p();
        return sfj.a;
    }
}
