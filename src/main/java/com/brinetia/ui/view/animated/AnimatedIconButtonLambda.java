/*
 * Calls ExpandableSectionKt.arrowButton with fields fixed at construction and the composer
 * supplied at invoke time. There is no default-bit mask here, so every argument is passed exactly
 * as stored.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;

/**
 * Restart block for ExpandableSection.arrowButton, keeping rotation, click handler, icon and label
 * between recompositions.
 */
final class AnimatedIconButtonLambda extends Lambda implements Function2 {
    public final float rotation;
    public final Function0 onClick;
    public final Painter icon;
    public final String label;
    public final int changed;

    public AnimatedIconButtonLambda(float rotation, Function0 onClick, Painter icon, String label, int changed) {
        super(2);
        this.rotation = rotation;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The stored changed flags gain bit 0 before being handed back to arrowButton, as in the
        // other restart blocks here.
        ExpandableSectionKt.arrowButton(this.rotation, this.onClick, this.icon, this.label, (Composer) composerArg, this.changed | 1);
        return Unit.INSTANCE;
    }
}
