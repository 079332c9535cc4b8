package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.OverflowMode;
import unnamed.UiModifier;
import unnamed.Unit;

@ComposeMarker
final class TextOverflowLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final int $maxLines;
    public final boolean $softWrap;
    public final androidx.compose.ui.text.c $text;
    public final OverflowMode textOverflow;
    public final UiModifier textModifier;

    public TextOverflowLambda(androidx.compose.ui.text.c text, UiModifier textModifier, long color, OverflowMode textOverflow, int maxLines, boolean softWrap, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.textModifier = textModifier;
        this.$color = color;
        this.textOverflow = textOverflow;
        this.$maxLines = maxLines;
        this.$softWrap = softWrap;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        StyledText.TextWithMaxLines(this.$text, this.textModifier, this.$color, this.textOverflow, this.$maxLines, this.$softWrap, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
