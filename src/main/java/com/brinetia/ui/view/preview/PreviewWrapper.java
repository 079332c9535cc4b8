/*
 * Holds the arguments of one PreviewComposables.ContentLayout call: a selected flag, a TriFunction
 * content block and two flag words. Each invoke repeats that call with the given Composer. Only
 * the change word gets bit 0 forced on.
 */
package com.brinetia.ui.view.preview;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.TriFunction;
import kotlin.Unit;

final class PreviewWrapper extends Lambda implements Function2 {

    public final boolean $selected;
    /**
     * The content block, passed unchanged as ContentLayout's second argument.
     */
    public final TriFunction value;
    public final int $$changed;
    public final int $$default;

    public PreviewWrapper(boolean z, TriFunction content, int i, int i2) {
        super(2);
        this.$selected = z;
        this.value = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        PreviewComposables.ContentLayout(this.$selected, this.value, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
