package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.an1;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.da1;
import unnamed.k27;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that re-runs contentButton with the same arguments when its scope is invalidated.
 */
@d6b
final class ButtonPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final da1 $brush;
    public final an1 $shape;
    public final k27 $onClick;
    public final c37 $content;
    public final int $$changed;
    public final int $$changed1;

    public ButtonPreview(rhb modifier, da1 brush, an1 shape, k27 onClick, c37 content, int changed, int changed1) {
        super(2);
        this.$modifier = modifier;
        this.$brush = brush;
        this.$shape = shape;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // OR-ing 1 into the changed mask forces the re-invoked call to recompose rather than skip.
        ContentButtonComposables.contentButton(this.$modifier, this.$brush, this.$shape, this.$onClick, this.$content, composer, this.$$changed | 1, this.$$changed1);
        return sfj.a;
    }
}
