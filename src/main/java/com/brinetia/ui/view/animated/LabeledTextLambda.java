/*
 * Restart block for ExpandableSectionKt.ExpandableSection. It holds the title text, expanded flag,
 * duration, icon, click action, label and content of one call, and re-runs that call with the
 * composer it is given.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;

final class LabeledTextLambda extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final boolean expanded;
    public final int durationMillis;
    public final Painter icon;
    public final Function0 onClick;
    public final String label;
    public final Function2 content;
    public final int changed;

    public LabeledTextLambda(androidx.compose.ui.text.AnnotatedString text, boolean expanded, int durationMillis, Painter icon, Function0 onClick, String label, Function2 content, int changed) {
        super(2);
        this.text = text;
        this.expanded = expanded;
        this.durationMillis = durationMillis;
        this.icon = icon;
        this.onClick = onClick;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // There is no default mask here, so every stored argument is passed as is; only bit 0 is
        // added to the changed flags.
        ExpandableSectionKt.ExpandableSection(this.text, this.expanded, this.durationMillis, this.icon, this.onClick, this.label, this.content, (Composer) composerArg, this.changed | 1);
        return Unit.INSTANCE;
    }
}
