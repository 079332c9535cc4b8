package com.brinetia.ui.view.animated;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * Restart block for ExpandableSection.titleText that holds the annotated text and the click
 * handler.
 */
@LambdaMetadata
final class AnnotatedTextLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final Function0 onClick;
    public final int changed;

    public AnnotatedTextLambda(androidx.compose.ui.text.c text, Function0 onClick, int i) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Forcing bit 1 makes the rerun recompose even when the stored text is unchanged.
        ExpandableSection.titleText(this.text, this.onClick, (Composer) obj, this.changed | 1);
        return Unit.INSTANCE;
    }
}
