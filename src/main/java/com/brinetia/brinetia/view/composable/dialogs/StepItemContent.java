/*
 * Redraws a single step by calling StepsDialog.StepItem with the step, colour value, changed flags
 * and defaults mask captured at construction, drawing into the composer passed to invoke.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.StepItem;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class StepItemContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final StepItem step;

    public final long color;
    public final int changed;

    public final int defaults;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest flag bit is forced on, so changed 4 reaches StepItem as 5, while defaults
        // passes through unchanged.
        StepsDialog.StepItem(this.step, this.color, composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }

    public StepItemContent(StepItem step, long color, int changed, int defaults) {
        super(2);
        this.step = step;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
