package com.brinetia.ui.view.animated;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.IconImage;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * Restart block for ExpandableSection.expandableSection; all seven arguments are kept so
 * recomposition sees identical inputs.
 */
@LambdaMetadata
final class LabeledTextLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final boolean enabled;
    public final int maxLines;
    public final IconImage icon;
    public final Function0 onClick;
    public final String label;
    public final Function2 content;
    public final int changed;

    public LabeledTextLambda(androidx.compose.ui.text.c text, boolean z, int i, IconImage icon, Function0 onClick, String str, Function2 function2, int i2) {
        super(2);
        this.text = text;
        this.enabled = z;
        this.maxLines = i;
        this.icon = icon;
        this.onClick = onClick;
        this.label = str;
        this.content = function2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed value gets bit 1 forced on; the runtime-supplied int is read and then
        // ignored.
        ExpandableSection.expandableSection(this.text, this.enabled, this.maxLines, this.icon, this.onClick, this.label, this.content, (Composer) obj, this.changed | 1);
        return Unit.INSTANCE;
    }
}
