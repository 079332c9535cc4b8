/*
 * Restart block that re-invokes ExpandableSectionKt.titleText with the stored annotated text, the
 * click action and the changed flags with bit 0 added, using the composer it is handed.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AnnotatedTextLambda extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final Function0 onClick;
    public final int changed;

    public AnnotatedTextLambda(androidx.compose.ui.text.AnnotatedString text, Function0 onClick, int changed) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        ExpandableSectionKt.titleText(this.text, this.onClick, (Composer) composerArg, this.changed | 1);
        return Unit.INSTANCE;
    }
}
