package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.OverflowMode;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Restart block for TextWithSubtitleStyle. It has the same shape as the overline block but carries
 * no line limit.
 */
@ComposeMarker
final class TextStyleLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final long $color;
    public final int $$default;
    public final OverflowMode $overflow;
    public final androidx.compose.ui.text.c $text;
    public final UiModifier $textModifier;

    public TextStyleLambda(androidx.compose.ui.text.c text, UiModifier textModifier, long color, OverflowMode overflow, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$overflow = overflow;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // $$default passes through untouched, so arguments defaulted in the first call stay
        // defaulted on every re-run. Only bit 0 of $$changed is added.
        StyledText.TextWithSubtitleStyle(this.$text, this.$textModifier, this.$color, this.$overflow, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
