package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Restart block for TextWithHeadlineStyle, holding text, modifier and color plus the two flag
 * words.
 */
@ComposeMarker
final class TextSizeLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final long $color;
    public final int $$default;
    public final androidx.compose.ui.text.c $text;
    public final UiModifier $textModifier;

    public TextSizeLambda(androidx.compose.ui.text.c text, UiModifier textModifier, long color, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // The Integer argument is ignored. Only bit 0 is added to $$changed before the call
        // repeats.
        StyledText.TextWithHeadlineStyle(this.$text, this.$textModifier, this.$color, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
