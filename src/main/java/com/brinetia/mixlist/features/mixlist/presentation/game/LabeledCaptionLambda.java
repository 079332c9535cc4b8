/*
 * Keeps the arguments of one LabeledInfoRow call and repeats that call with whatever Composer it
 * is invoked with. The arguments are a title, a subtitle, the measure scope, a label, a caption, a
 * click callback and both masks.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.Unit;
final class LabeledCaptionLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String $title;
    public final String $subtitle;
    public final MeasureScope $scope;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;
    public final String $label;
    public final String $caption;

    /**
     * The parameter order matches the LabeledInfoRow call below, not the order in which the fields
     * are declared, so label and caption come before onClick here.
     */
    public LabeledCaptionLambda(final String title, final String subtitle, final MeasureScope scope, final String label, final String caption, final Function0 onClick, final int changed, final int defaults) {
        super(2);
        this.$title = title;
        this.$subtitle = subtitle;
        this.$scope = scope;
        this.$label = label;
        this.$caption = caption;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer is unboxed and ignored; the captured mask takes its place.
        num.intValue();
        // ORing 1 into the captured changed mask sets its lowest bit before the call; the default
        // mask is not altered.
        GameInfoComponents.LabeledInfoRow(this.$title, this.$subtitle, this.$scope, this.$label, this.$caption, this.$onClick, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
